package app.map

import org.osmdroid.util.GeoPoint as d_2

/**
 * Mutable snapshot of the map view; the radius and user points stay null until set.
 */
data class MapState(
    var center: d_2,
    var orientation: Float,
    var scale: Double,
    var radiusPoint: d_2?,
    var isRotated: Boolean,
    var userPoint: d_2?,
) {
    /** A blank state: centre (0, 0), no rotation, zoom 0, no radius or user point. */
    constructor() : this(d_2(0.0, 0.0), 0f, 0.0, null, false, null)
}
