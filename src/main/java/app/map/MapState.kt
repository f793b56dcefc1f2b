package app.map

import org.osmdroid.util.GeoPoint

/**
 * Mutable snapshot of the map view; the radius and user points stay null until set.
 */
data class MapState(
    var center: GeoPoint,
    var orientation: Float,
    var scale: Double,
    var radiusPoint: GeoPoint?,
    var isRotated: Boolean,
    var userPoint: GeoPoint?,
) {
    /** A blank state: centre (0, 0), no rotation, zoom 0, no radius or user point. */
    constructor() : this(GeoPoint(0.0, 0.0), 0f, 0.0, null, false, null)
}
