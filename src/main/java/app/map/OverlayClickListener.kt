package app.map

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

/**
 * Runs an action when a marker or a polygon (a coverage circle) is tapped, and reports the tap
 * as handled so no info window opens. A null action only consumes the tap.
 */
class OverlayClickListener(private val action: (() -> Unit)?) :
    Marker.OnMarkerClickListener, Polygon.OnClickListener {

    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        action?.invoke()
        // Returning true skips osmdroid's default marker handling, which would open the info
        // window.
        return true
    }

    override fun onClick(polygon: Polygon, mapView: MapView, eventPos: org.osmdroid.util.GeoPoint): Boolean {
        action?.invoke()
        // Also consumes polygon taps, so overlays beneath do not receive them.
        return true
    }
}
