package app.map

import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Overlay

/**
 * A folder of map items (markers, circles, zone polygons) that the map screen clears and refills
 * as its data changes. markers is the live item list; refresh redraws the map it is shown on.
 */
open class MarkerFolder : FolderOverlay() {

    /** The folder's items, to add to, remove from or clear. */
    val markers: MutableList<Overlay> get() = items

    /** The map view this folder was last drawn on, for [refresh]. */
    var mapView: org.osmdroid.views.MapView? = null

    override fun draw(canvas: android.graphics.Canvas, mapView: org.osmdroid.views.MapView, shadow: Boolean) {
        // Remembered on every draw, so refresh has a view; before the first draw, refresh does
        // nothing.
        this.mapView = mapView
        super.draw(canvas, mapView, shadow)
    }

    /** Redraws the map after items were added or removed. */
    fun refresh() {
        // Invalidates the whole map view, not only this folder.
        mapView?.invalidate()
    }
}
