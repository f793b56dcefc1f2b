package app.stations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.satellite.ui.ActionClickListener
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.ItemStationBinding
import com.cytaza.rtknet2.domain.models.BaseStations
import formatting.formatDistance

/** Called with a station and the favourite flag it should get. */
typealias FavouriteClickListener = (BaseStations, Boolean) -> Unit

/**
 * Rows of the base-station list: name, place, distance, ports, status and the favourite star.
 * A row tap goes to onItemClick (ActionClickListener 13); the star goes through ClickHandler 0,
 * which calls favouriteListener with the inverted flag and shows the row's progress until the
 * changed station comes back in a new list.
 */
class StationsAdapter(
    var items: List<BaseStations>,
    val onItemClick: (BaseStations) -> Unit,
    val favouriteListener: FavouriteClickListener
) : RecyclerView.Adapter<FavouriteViewHolder>() {

    /**
     * The holder gets the list as it is now; once items is replaced, the holder still has the old
     * list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder =
        FavouriteViewHolder(
            ItemStationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            favouriteListener,
            items
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val station = items[position]
        val binding = holder.binding
        binding.tvName.text = station.nameBS
        binding.tvPlace.text = station.placeBS ?: ""
        binding.tvPlace.visibility = if (station.placeBS.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDistance.text = station.distanceBS?.let {
            holder.context.getString(R.string.from_me, it.formatDistance())
        } ?: holder.context.getString(R.string.distance_unknown)
        // A null port list shows no port text; ports [2101, 2102] read as "2101, 2102" in the port
        // string.
        binding.tvPort.text = station.portBS?.joinToString(", ")?.let {
            holder.context.getString(R.string.port, it)
        } ?: ""
        binding.ivStatus.setImageResource(if (station.statusBS) R.drawable.green_dot else R.drawable.red_dot)
        binding.favouriteButton.setImageResource(
            if (station.favouriteBS) R.drawable.ic_favorite_checked else R.drawable.ic_favorite_unchecked
        )
        // Rows are recycled, so the progress and the star are reset on every bind; otherwise a
        // reused row could keep another row's spinner.
        binding.progressBar.visibility = View.GONE
        binding.favouriteButton.visibility = View.VISIBLE
        binding.favouriteButton.setOnClickListener(ClickHandler(holder, station, binding, 0))
        binding.root.setOnClickListener(ActionClickListener(13, this, station))
    }
}
