package app.map.overlay

internal class LocationDataFetcher(
    private val viewModel: MainViewModel,
    private val location: N8.d_2,
) {
    suspend fun run() {
        // The result for this location goes to overlayLive.f, and exceptions pass to the caller.
        viewModel.overlayLive.f(
            viewModel.getByLocationUseCase.execute(
                location,
            ),
        )
    }
}
