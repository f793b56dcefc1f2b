package app.map.items

import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

/**
 * A handle of the GGS search frame: a draggable marker whose info window follows it, and that
 * knows the (zero-size) bounds it stands for.
 */
class Marker(mapView: MapView) : org.osmdroid.views.overlay.Marker(mapView) {

    /** The handle's own bounds; osmdroid's getBounds() is the marker's drawn area. */
    var handleBounds: BoundingBox? = null
        /**
         * Only setBounds writes it, so it stays null until a caller provides the handle's bounds.
         */
        private set

    val isShown: Boolean get() = isInfoWindowShown

    fun hide() = closeInfoWindow()

    fun show() = showInfoWindow()

    fun setBounds(bounds: BoundingBox) {
        handleBounds = bounds
    }

    fun setClickAction(action: OnMarkerClickListener) {
        setOnMarkerClickListener(action)
    }
}
