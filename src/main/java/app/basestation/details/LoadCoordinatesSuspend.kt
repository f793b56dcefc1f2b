/*
 * Runs weatherCurrent for the given coordinates and stores its result in navigation.
 */
package app.basestation.details

import org.osmdroid.util.GeoPoint as Coordinates

internal suspend inline fun loadCoordinates(viewModel: BaseDetailsViewModel, coordinates: Coordinates) {
    viewModel.navigation.value = viewModel.weatherCurrent.execute(coordinates)
}
