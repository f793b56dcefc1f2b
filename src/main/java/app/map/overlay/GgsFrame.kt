package app.map.overlay

import android.graphics.Color
import app.map.items.AreaOverlay
import app.map.items.Marker
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.osmdroid.util.GeoPoint
import utils.DialogUtils

/**
 * Places the GGS search frame: a rectangle 0.4 degrees high and 2 x step wide with its lower-left
 * corner at [center], and two handles on its right corners. Dragging the lower handle moves the
 * frame (MapRectangleUpdater) and the point of interest (MapCenterUpdater); tapping it zooms to
 * the frame (MapBoundsAction) and searches the GGS points inside it with the picked types.
 */
fun openGgsFrame(activity: MainActivity, center: GeoPoint) {
    val map = activity.binding.map
    // Half the frame's width in degrees: 0.3 makes the frame 0.6 wide and 0.4 high.
    val step = 0.3
    val frame = AreaOverlay(map).apply {
        setTooltip(null)
        // An alpha of 40 out of 255 keeps the map readable under the fill.
        fillPaint.color = Color.argb(40, 30, 136, 229)
        outlinePaint.color = Color.rgb(30, 136, 229)
    }
    val top = Marker(map).apply { icon = activity.getDrawable(R.drawable.ic_ggs_unknown) }
    val bottom = Marker(map).apply {
        icon = activity.getDrawable(R.drawable.ic_ggs_type1_active)
        isDraggable = true
    }
    // The old frame is cleared first, so at most one frame and its two handles exist.
    activity.ggsFrameOverlay.markers.clear()
    activity.ggsFrameOverlay.add(frame)
    activity.ggsFrameOverlay.add(top)
    activity.ggsFrameOverlay.add(bottom)

    // Example: a center at 55, 37 gives a frame spanning 55 to 55.4 latitude and 37 to 37.6
    // longitude.
    val updater = MapRectangleUpdater(
        step, frame, top, bottom, activity,
        center.latitude + 0.4, center.longitude + 2 * step, center.latitude, center.longitude
    )
    val centerUpdater = MapCenterUpdater(activity, step)
    // Moving the lower handle moves the frame so that the handle stays on its lower-right corner.
    bottom.setOnMarkerDragListener(object : org.osmdroid.views.overlay.Marker.OnMarkerDragListener {
        override fun onMarkerDrag(marker: org.osmdroid.views.overlay.Marker) {
            // Subtracting 2 x step turns the handle's position back into the lower-left corner.
            updater(GeoPoint(marker.position.latitude, marker.position.longitude - 2 * step))
        }

        override fun onMarkerDragEnd(marker: org.osmdroid.views.overlay.Marker) {
            val corner = GeoPoint(marker.position.latitude, marker.position.longitude - 2 * step)
            updater(corner)
            centerUpdater(corner)
            // Rebinds the tap to the dropped position; the earlier action would search the old
            // frame.
            bottom.setClickAction { _, _ -> searchFrame(activity, corner, step) }
        }

        override fun onMarkerDragStart(marker: org.osmdroid.views.overlay.Marker) {
            DialogUtils.hideKeyboard(activity.window, activity.applicationContext)
        }
    })
    // Draws the frame once before any drag, with its lower-left corner at center.
    updater(center)
    bottom.setClickAction { _, _ -> searchFrame(activity, center, step) }
    activity.refreshMap()
}

/** Zooms to the frame with its lower-left corner at [corner] and searches the GGS points in it. */
private fun searchFrame(activity: MainActivity, corner: GeoPoint, step: Double): Boolean {
    val north = corner.latitude + 0.4
    val east = corner.longitude + 2 * step
    MapBoundsAction(activity, north, east, corner.latitude, corner.longitude, 0).perform()
    activity.viewModel.searchGgs(corner.latitude, corner.longitude, north, east)
    // Returning true consumes the tap, so the handle's info window does not open.
    return true
}
