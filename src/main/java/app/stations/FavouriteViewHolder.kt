/*
 * Holds one station row's binding together with the favourite click listener and the list of
 * stations being updated; it adds no behaviour beyond storing them.
 */
package app.stations

import com.cytaza.rtknet2.databinding.ItemStationBinding
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytaza.rtknet2.domain.models.BaseStations
import androidx.recyclerview.widget.RecyclerView

class FavouriteViewHolder(
    val binding: ItemStationBinding,
    @JvmField val favouriteListener: FavouriteClickListener,
    val updatingItems: List<BaseStations>
) : RecyclerView.ViewHolder(binding.h as ConstraintLayout) {
    val context: Context = binding.e.context
}
