/*
 * Suspends while collecting the view model's events, passing each one to a StateCollector bound to
 * the fragment.
 */
package app.basestation.details

import app.map.overlay.StateCollector
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun observeState(fragment: DetailsDialogFragment) {
    fragment.viewModel.events.collect(StateCollector(fragment, 2))
}
