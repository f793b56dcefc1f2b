/*
 * Ends a marker load. It hides the progress indicator and redraws the map, then reveals both
 * extended floating buttons when the overlay has items.
 */
package app.map.overlay

import android.view.View
import app.binding.FabHolder
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.osmdroid.views.overlay.FolderOverlay

suspend fun showButtons(
    activity: MainActivity,
    markerOverlay: FolderOverlay
) {
    activity.showProgress(false)
    activity.refreshMap()
    // With an empty overlay, the buttons keep whatever visibility they already had.
    if (markerOverlay.items.isNotEmpty()) {
        val fabs = activity.binding.controls as FabHolder
        (fabs.firstFab as ExtendedFloatingActionButton).setVisibility(View.VISIBLE)
        (fabs.secondFab as ExtendedFloatingActionButton).setVisibility(View.VISIBLE)
    }
}
