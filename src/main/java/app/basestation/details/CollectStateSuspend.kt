/*
 * Suspends while collecting favoriteUpdates(), handing each emitted value to a StateCollector
 * bound to viewModel.
 */
package app.basestation.details

import app.map.overlay.StateCollector

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun collectState(viewModel: BaseDetailsViewModel) {
    viewModel.favoriteUpdates.invoke().collect(StateCollector(viewModel, 3))
}
