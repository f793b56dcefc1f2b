package app.map.overlay

import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.osmdroid.views.overlay.Marker
import utils.DialogUtils

/**
 * Handles drags of the two ruler end markers. kind 0 treats the dragged marker as paired with
 * rulerPoint2; any other value pairs it with rulerPoint1.
 */
internal class RulerMarkerListener(
    private val activity: MainActivity,
    private val kind: Int,
) : Marker.OnMarkerDragListener {
    /**
     * While dragging, the ruler is redrawn between the fixed end and the moving marker, and the
     * map is refreshed so the line follows.
     */
    override fun onMarkerDrag(marker: Marker) {
        when (kind) {
            0 -> {
                activity.drawRuler(activity.rulerPoint2, marker)
                activity.refreshMap()
            }
            else -> {
                activity.drawRuler(activity.rulerPoint1, marker)
                activity.refreshMap()
            }
        }
    }

    /**
     * The distance is measured only when the drag ends. The paired ruler point must be non-null,
     * or !! throws.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        when (kind) {
            0 ->
                activity.viewModel.measureDistance(
                    activity.rulerPoint2!!.position,
                    marker.position,
                )
            else ->
                activity.viewModel.measureDistance(
                    activity.rulerPoint1!!.position,
                    marker.position,
                )
        }
    }

    /**
     * Hides the soft keyboard when a drag begins.
     */
    override fun onMarkerDragStart(marker: Marker) {
        DialogUtils.hideKeyboard(
            activity.window,
            activity.applicationContext,
        )
    }
}
