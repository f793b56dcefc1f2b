/*
 * Collects favourite-change emissions and writes each changed station back into the view model's
 * station list.
 */
package app.stations

class FavouriteUpdatesCollector(val viewModel: BaseStationsViewModel) {
    suspend fun collectUpdates() {
        viewModel.observeFavoriteUpdatesUseCase().collect { updatedStation ->
            viewModel.updateSingleStation(updatedStation)
        }
    }
}
