package app.basestation.details

import app.basestation.geo.Coordinates

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun loadString(viewModel: BaseDetailsViewModel, coordinates: Coordinates) {
    // A null timezone result is stored as an empty string, so loading never holds null.
    viewModel.loading.value = viewModel.localTimezone.execute(coordinates) ?: ""
}
