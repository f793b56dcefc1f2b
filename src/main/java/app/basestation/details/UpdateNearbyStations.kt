/*
 * Keeps the current stations whose statusBS is true, stamps each with its distance from station,
 * sorts them, and renders a non-empty result on the main thread.
 */
package app.basestation.details

import app.map.overlay.FunctionComparator
import app.di.ViewModelDefinitions2
import com.cytaza.rtknet2.databinding.DialogDetailsBinding
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun updateNearbyStations(
    fragment: DetailsDialogFragment,
    station: BaseStations,
    binding: DialogDetailsBinding,
) {
    val list = fragment.viewModel.currentBaseStationList.execute().filter { it.statusBS }

    // Writes onto the fetched objects in place rather than onto copies.
    list.forEach { nearby ->
        nearby.distanceBS = station.coordinatesBS.distanceToAsDouble(nearby.coordinatesBS)
    }

    val nearest = list.sortedWith(FunctionComparator(ViewModelDefinitions2(10)))
    // An empty list skips the UI update, leaving earlier content shown.
    if (nearest.isNotEmpty()) {
        withContext(Dispatchers.Main, StationsUpdateBlock(binding, fragment, nearest))
    }
}
