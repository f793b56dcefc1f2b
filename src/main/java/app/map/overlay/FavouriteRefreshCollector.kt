/*
 * Suspends while feeding favourite updates into a StateCollector.
 */
package app.map.overlay

internal class FavouriteRefreshCollector(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        viewModel.favoriteUpdatesUseCase().collect(StateCollector(viewModel, 1))
    }
}
