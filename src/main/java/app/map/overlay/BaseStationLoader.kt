/*
 * Loads the base station list, either from the stored stations or, when refresh is set, from a
 * fresh download that falls back to the stored list if it comes back empty.
 */
package app.map.overlay

import app.map.LoadState
import com.cytaza.rtknet2.domain.models.BaseStations

suspend fun loadBaseStations(refresh: Boolean, viewModel: MainViewModel) {
    var list: List<BaseStations>
    if (!refresh) {
        list = viewModel.currentBaseStationsUseCase.execute()
    } else {
        list = viewModel.newBaseStationsUseCase.execute()
        // An empty download falls back to the stored stations
        if (list.isEmpty()) {
            viewModel.messageLive.postValue(LoadState.LoadedOffline)
            list = viewModel.currentBaseStationsUseCase.execute()
        } else {
            viewModel.messageLive.postValue(LoadState.NewLoaded)
        }
    }
    // This runs on every path, so observers receive a list each time, which can be empty if
    // storage is empty too.
    viewModel.stationsMutable.postValue(list)
}
