package P8

import org.osmdroid.util.GeoPoint

/** osmdroid's marker, as the copied drag listener reads its position (j). */
open class h_2(@JvmField var j: GeoPoint)
