package app.satellite.ui

import androidx.recyclerview.widget.RecyclerView
import com.cytaza.rtknet2.databinding.ItemSatelliteBinding

/** One row of the satellite list (icon, name, "on the map" button). */
class SatelliteViewHolder(val binding: ItemSatelliteBinding) : RecyclerView.ViewHolder(binding.root)
