/*
 * Refreshes the station list: a non-empty fetch is stored and reported as NewLoaded, an empty one
 * as LoadedOffline; either way stationsMutable is reloaded from currentBaseStationsUseCase.
 */
package app.map.overlay

import app.map.LoadState

internal suspend fun MainViewModel.loadBaseStations() {
    val prevStationList = newBaseStationsUseCase.execute()
    if (prevStationList.isEmpty()) {
        messageLive.value = LoadState.LoadedOffline
        stationsMutable.value = currentBaseStationsUseCase.execute()

    } else {
        updateBaseStationsUseCase.execute(prevStationList)
        messageLive.value = LoadState.NewLoaded
        stationsMutable.value = currentBaseStationsUseCase.execute()
    }

}
