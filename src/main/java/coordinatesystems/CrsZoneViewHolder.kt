package coordinatesystems

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemBinding

/** A row of MultiTypeListAdapter type 3: one CRS region or zone. */
class CrsZoneViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
