package app.basestation.details

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogDetailsBinding
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import formatting.formatDistance
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of updateNearbyStations: fills the nearby buttons with the nearest active
 * stations (name and distance from this one); a tap moves the map there (BaseStationClickListener).
 * The station itself (distance 0) is skipped; buttons without a station stay hidden.
 * updateNearbyStations leaves the distances in metres; they are shown as kilometres.
 */
class StationsUpdateBlock(
    private val binding: DialogDetailsBinding,
    private val fragment: DetailsDialogFragment,
    private val nearest: List<BaseStations>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Matched by name, so any station sharing this one's name is dropped too.
        val others = nearest.filter { it.nameBS != fragment.viewModel.baseStation.nameBS }
        binding.nearbyButtons.forEachIndexed { index, button ->
            val station = others.getOrNull(index)
            if (station == null) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.text = fragment.getString(
                    R.string.nearby_station_fmt,
                    station.nameBS,
                    station.distanceBS?.let { (it / 1000).formatDistance() } ?: fragment.getString(R.string.distance_unknown)
                )
                button.setOnClickListener(BaseStationClickListener(fragment, others, index))
            }
        }
        // Hidden when no other station remains, for example when the list held only this one.
        binding.nearbyScroll.visibility = if (others.isEmpty()) View.GONE else View.VISIBLE
    }
}
