package N8

/** osmdroid's geo point, under the name the copied drag listener uses. */
typealias d_2 = org.osmdroid.util.GeoPoint
