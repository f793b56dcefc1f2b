/*
 * Reacts to area and overlay events for the activity. A tapped area is shaded and opens a CRS
 * dialog that shows its description and keeps the overlay. Clearing overlays resets the GGS search
 * state and redraws the map.
 */
package app.map.overlay

import android.graphics.Color
import app.map.items.AreaOverlay
import app.map.items.AreaTapListener
import app.map.items.OverlayClearListener
import utils.DialogUtils
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsDialogFragment

class MapEventListener(private val activity: MainActivity) : AreaTapListener, OverlayClearListener {
    override fun showCrsDialog(overlay: AreaOverlay) {
        // A translucent black fill (alpha 0x50), redrawn at once so the shading shows before the
        // dialog opens.
        overlay.fillPaint.color = Color.parseColor("#50000000")
        activity.refreshMap()
        CrsDialogFragment().apply {
            crsDescription = overlay.subDescription
            overlayHolder = overlay
        }.show(activity.supportFragmentManager, "crs")
    }

    override fun onOverlaysCleared(): Boolean {
        // Empties the search results and tap point, then removes the GGS markers and frame and
        // reloads the saved GGS points before the redraw.
        activity.viewModel.routeLive.value = listOf()
        activity.viewModel.tapPointLive.value = null
        DialogUtils.lockWindow(activity.window, activity.applicationContext)
        activity.ggsOverlay.markers.clear()
        activity.ggsFrameOverlay.markers.clear()
        activity.viewModel.refreshStations()
        activity.refreshMap()
        return true
    }
}
