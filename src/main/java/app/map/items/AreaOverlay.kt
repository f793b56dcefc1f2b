package app.map.items

import android.graphics.Paint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * A filled area on the map: a coordinate-system zone from the KML asset, or the GGS search
 * frame. title is the zone's name, subDescription the text its coordinate-system dialog shows.
 */
class AreaOverlay(mapView: MapView? = null) : Polygon(mapView) {

    /** The outline paint (the frame's stroke width is set on it). */
    val paint: Paint get() = outlinePaint

    /** The bubble shown on a tap; the zones and the frame use none. */
    fun setTooltip(tooltip: InfoWindow?) {
        // Null removes the bubble, so a tap shows nothing unless a tap listener acts on it.
        infoWindow = tooltip
    }

    /**
     * osmdroid keeps one click listener per polygon, so this replaces any earlier one.
     */
    fun setTapListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    /** A polygon's ring is always closed; kept for the callers that build it point by point. */
    fun setClosed(closed: Boolean) {}
}
