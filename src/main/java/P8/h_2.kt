package P8

/** osmdroid's marker, as the copied drag listener reads its position (j). */
open class h_2(@JvmField var j: N8.d_2)
