/*
 * Fetches current weather for the given point and posts it to weatherLive.
 */
package app.map.overlay

import org.osmdroid.util.GeoPoint

internal class LocationDataFetcher(
    private val viewModel: MainViewModel,
    private val location: GeoPoint,
) {
    suspend fun run() {
        viewModel.weatherLive.postValue(
            viewModel.weatherCurrentUseCase.execute(
                location,
            ),
        )
    }
}
