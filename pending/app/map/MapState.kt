package app.map

import N8.d_2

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
)
