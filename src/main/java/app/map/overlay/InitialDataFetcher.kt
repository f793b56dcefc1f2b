/*
 * Loads base alerts and posts them to alertLive, off the main thread.
 */
package app.map.overlay

internal class InitialDataFetcher(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        viewModel.alertLive.postValue(viewModel.baseAlertsUseCase.execute())
    }
}
