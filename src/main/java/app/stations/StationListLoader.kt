/*
 * Fetches the station list, puts favourites ahead of the rest, and publishes the result to the
 * given LiveData.
 */
package app.stations

import androidx.lifecycle.MutableLiveData
import com.cytaza.rtknet2.domain.models.BaseStations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationListLoader(
    val viewModel: BaseStationsViewModel,
    val stationsLiveData: MutableLiveData<List<BaseStations>>
) {
    /**
     * Comparing second to first reverses Boolean order, so true sorts first; the stable sort keeps
     * fetched order within each group.
     */
    suspend fun load() {
        // Favourite stations first
        val sortedStations = viewModel.getCurrentStationListUseCase.execute()
            .sortedWith { first, second -> second.favouriteBS.compareTo(first.favouriteBS) }
        // LiveData's value setter needs the main thread.
        withContext(Dispatchers.Main) {
            stationsLiveData.value = sortedStations
        }
    }
}
