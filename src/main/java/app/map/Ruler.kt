package app.map

import org.osmdroid.util.GeoPoint as d_2

/**
 * Both points are nullable, so a ruler may have zero, one or two ends placed.
 */
data class Ruler(
    var point1: d_2?,
    var point2: d_2?
) {
    /** A ruler with no ends placed yet. */
    constructor() : this(null, null)
}
