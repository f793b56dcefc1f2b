/*
 * Collects the view model's refresh events forever, handing each to StateCollector action 0.
 */
package app.map.overlay

import com.cytaza.rtknet2.presentation.ui.MainActivity

suspend fun collectUpdates(activity: MainActivity) {
    activity.viewModel.refreshEventsShared.collect(StateCollector(activity, 0))
}
