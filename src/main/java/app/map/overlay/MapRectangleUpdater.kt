/*
 * Redraws a selection rectangle from one corner coordinate and moves its two handle markers to
 * match. The rectangle spans 0.4 degrees of latitude and 2·step of longitude from the given point
 * and is closed as a four-point polygon. The handles sit on the top-right and bottom-right
 * corners. The bottom handle gets a MapBoundsAction built from the stored centre and zoom values.
 */
package app.map.overlay

import org.osmdroid.util.BoundingBox as Bounds
import org.osmdroid.util.GeoPoint as Coordinates
import app.map.items.AreaOverlay
import app.map.items.Marker
import com.cytaza.rtknet2.presentation.ui.MainActivity

class MapRectangleUpdater(
    private val step: Double,
    private val overlay: AreaOverlay,
    private val topHandle: Marker,
    private val bottomHandle: Marker,
    private val activity: MainActivity,
    private val centerLat: Double,
    private val centerLon: Double,
    private val zoomX: Double,
    private val zoomY: Double
) : (Coordinates) -> Unit {
    override fun invoke(p1: Coordinates) {
        val lat = p1.latitude
        val lon = p1.longitude
        // Example: point (55.0, 37.0) with step 0.3 gives the corners (55.0, 37.0), (55.0, 37.6),
        // (55.4, 37.6) and (55.4, 37.0).
        val topLat = lat + 0.2 * 2
        val topLon = lon + step * 2

        // Clearing first stops repeated calls from adding corners onto the old shape.
        overlay.points = listOf()
        overlay.addPoint(Coordinates(lat, lon))
        overlay.addPoint(Coordinates(lat, topLon))
        overlay.addPoint(Coordinates(topLat, topLon))
        overlay.addPoint(Coordinates(topLat, lon))
        overlay.setClosed(true)
        overlay.paint.setStrokeWidth(5f)

        // Reopen a shown info window so it follows the moved handle
        topHandle.setPosition(Coordinates(topLat, topLon, 0.0))
        if (topHandle.isShown) {
            topHandle.hide()
            topHandle.show()
        }
        topHandle.setBounds(Bounds(topLat, topLon, topLat, topLon))

        // This handle sits at the base latitude on the far longitude, the bottom-right corner.
        bottomHandle.setPosition(Coordinates(lat, topLon, 0.0))
        if (bottomHandle.isShown) {
            bottomHandle.hide()
            bottomHandle.show()
        }
        bottomHandle.setBounds(Bounds(lat, topLon, lat, topLon))
        
        bottomHandle.setClickAction(MapBoundsAction(activity, centerLat, centerLon, zoomX, zoomY, 1))
    }
}
