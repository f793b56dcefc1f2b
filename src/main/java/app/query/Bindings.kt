package app.query

/**
 * The sqlite driver's internal binding arrays (one slot per placeholder, 1-based), as the copied
 * BindingCursorFactory reads them: the type code of each slot and its value in the matching array.
 */
class Bindings(
    @JvmField val types: IntArray,
    @JvmField val longs: LongArray,
    @JvmField val doubles: DoubleArray,
    @JvmField val strings: Array<String?>,
    @JvmField val blobs: Array<ByteArray?>,
)
