package app.map.items

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon

/** Reacts to a tap on a zone (AreaOverlay); the tap counts as handled. */
interface AreaTapListener : Polygon.OnClickListener {
    fun showCrsDialog(overlay: AreaOverlay)

    override fun onClick(polygon: Polygon, mapView: MapView, eventPos: GeoPoint): Boolean {
        // Returns true for any polygon, so taps on plain polygons are consumed without a dialog.
        if (polygon is AreaOverlay) showCrsDialog(polygon)
        return true
    }
}
