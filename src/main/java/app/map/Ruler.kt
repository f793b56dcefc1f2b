package app.map

import org.osmdroid.util.GeoPoint

/**
 * Both points are nullable, so a ruler may have zero, one or two ends placed.
 */
data class Ruler(
    var point1: GeoPoint?,
    var point2: GeoPoint?
) {
    /** A ruler with no ends placed yet. */
    constructor() : this(null, null)
}
