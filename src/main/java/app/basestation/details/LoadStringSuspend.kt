/*
 * Posts the localTimezone result to loading via postValue, so any thread may call it; a null
 * result is posted as an empty string.
 */
package app.basestation.details

import org.osmdroid.util.GeoPoint as Coordinates

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun loadString(viewModel: BaseDetailsViewModel, coordinates: Coordinates) {
    viewModel.loading.postValue(viewModel.localTimezone.execute(coordinates) ?: "")
}
