package app.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.Marker

/**
 * The base-station markers, grouped on screen: markers that fall into one grid cell of
 * gridSize x gridSize density-independent "map units" (10 dp each) are drawn as one cluster icon
 * with their count; single markers are drawn and tapped as usual. Without clustering it is a
 * plain folder.
 */
class MarkerCluster : MarkerFolder() {

    private var clusterEnabled = false
    /**
     * Cell side in map units: 7 gives 70 dp, e.g. 210 px at density 3.
     */
    private var gridSize = 7

    /** The icon drawn for a group of markers (centred on the group's mean position). */
    var clusterIcon: Bitmap? = null

    /** The index of the selected cluster; -1 when none is selected. */
    var selectedIndex = -1

    /** The markers drawn on their own in the last draw; only they take taps. */
    private val shown = ArrayList<Marker>()

    private val textPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    fun setClusterEnabled(enabled: Boolean) {
        clusterEnabled = enabled
    }

    fun setGridSize(size: Int) {
        gridSize = size
    }

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        this.mapView = mapView
        val icon = clusterIcon
        // During shadow passes, without an icon, or with clustering off, every marker is drawn
        // singly and all of them take taps.
        if (!clusterEnabled || icon == null || shadow || !isEnabled) {
            shown.clear()
            items.filterIsInstance<Marker>().forEach { shown.add(it) }
            super.draw(canvas, mapView, shadow)
            return
        }
        val pj: Projection = mapView.projection
        // coerceAtLeast(1f) keeps a grid size of zero or below from making cells smaller than a
        // pixel.
        val cell = (gridSize * 10 * mapView.context.resources.displayMetrics.density).coerceAtLeast(1f)
        // LinkedHashMap keeps first-seen order, so groups found later are drawn on top.
        val groups = LinkedHashMap<Pair<Int, Int>, MutableList<Marker>>()
        val others = items.filter { it !is Marker }
        for (marker in items.filterIsInstance<Marker>()) {
            val pt = pj.toPixels(marker.position, null)
            // toInt truncates toward zero, so pixel offsets -0.5 and 0.5 cells both land in cell 0
            // at the screen's left and top edges.
            groups.getOrPut(Pair((pt.x / cell).toInt(), (pt.y / cell).toInt())) { ArrayList() }.add(marker)
        }
        // Non-marker items such as circles and polygons are drawn first, beneath markers and
        // clusters.
        others.forEach { if (it.isEnabled) it.draw(canvas, pj) }
        shown.clear()
        textPaint.textSize = icon.height / 2.5f
        for (group in groups.values) {
            if (group.size == 1) {
                shown.add(group[0])
                group[0].draw(canvas, pj)
                continue
            }
            val lat = group.sumOf { it.position.latitude } / group.size
            val lon = group.sumOf { it.position.longitude } / group.size
            val pt: Point = pj.toPixels(org.osmdroid.util.GeoPoint(lat, lon), null)
            canvas.drawBitmap(icon, pt.x - icon.width / 2f, pt.y - icon.height / 2f, null)
            // Text size is 0.4 of the icon height (height / 2.5); adding a third of it to y
            // roughly centres the digits vertically.
            canvas.drawText(group.size.toString(), pt.x.toFloat(), pt.y + textPaint.textSize / 3, textPaint)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent, mapView: MapView): Boolean {
        if (!isEnabled) return false
        // Reversed so the marker drawn last, which is on top, gets the tap first; cluster icons
        // take no taps.
        for (marker in shown.reversed()) {
            if (marker.onSingleTapConfirmed(e, mapView)) return true
        }
        return false
    }
}
