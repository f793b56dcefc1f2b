/*
 * Lists satellites in a RecyclerView, each row showing a name and an icon from
 * DateFormatter.satelliteIcon. A row tap marks that row selected and passes the satellite to
 * actionListener, while a tap on its onMap view passes it to selectListener. Selection state lives
 * only in this adapter.
 */
package app.satellite.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.callbacks.UiCallback

import app.format.DateFormatter

import app.databinding.FabHolder

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.Satellite

class SatelliteAdapter(
    private val items: List<Satellite>,
    private val actionListener: SatelliteMapCallback,
    private val selectListener: UiCallback,
) : RecyclerView.Adapter<SatelliteViewHolder>() {

    /**
     * Index of the highlighted row; NO_POSITION means none, so no row matches until the first tap.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : SatelliteViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = FabHolder.inflate(LayoutInflater.from(parent.context), parent, false)
        return SatelliteViewHolder(binding)
    }
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: SatelliteViewHolder, position: Int) {
        holder.binding.title.text = items[position].satelliteName
        holder.binding.icon.setImageDrawable(
            ResourcesCompat.getDrawable(holder.binding.icon.resources, DateFormatter.satelliteIcon(items[position]), null)
        )
        holder.binding.root.setOnClickListener {
            // selectedPosition changes and every row is rebound, so the tapped row gets the
            // highlight and the previous one loses it.
            selectedPosition = position
            actionListener(items[position])
            notifyDataSetChanged()
        }
        holder.binding.onMap.setOnClickListener {
            selectListener(items[position])
        }
        // Both branches set a background because a recycled holder would otherwise keep the
        // previous row's highlight.
        with(holder.binding.root.context) {
            if (position == selectedPosition) {
                holder.binding.root.background = this.getDrawable(R.drawable.background_selected_fab)
            } else {
                holder.binding.root.background = this.getDrawable(R.drawable.background_list)
            }
        }
    }
}
