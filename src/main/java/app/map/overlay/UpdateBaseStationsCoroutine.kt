/*
 * Persists the current station list, so stationsMutable must hold a non-null value.
 */
package app.map.overlay

suspend fun updateBaseStations(viewModel: MainViewModel) {
    viewModel.updateBaseStationsUseCase.execute(viewModel.stationsMutable.value!!)
}
