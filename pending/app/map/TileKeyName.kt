package app.map

import L8.d_2
import L8.f_2
import N8.l_2

/**
 * Builds a tile URL from a packed tile key, with the layout chosen by kind.
 */
class TileKeyName : d_2 {
    // Selects the URL layout and the toString behaviour
    val kind: Int

    constructor(
        name: String, ordinal: Int, index: Int, repeat: Int,
        value: String, forms: Array<String>, cases: f_2,
    ) : super(name, ordinal, index, repeat, value, forms, cases) {
        // Constructed with explicit cases, the kind is always 3.
        kind = 3
    }

    constructor(
        name: String, ordinal: Int, index: Int, repeat: Int,
        value: String, forms: Array<String>, sub: Int,
    ) : super(name, ordinal, index, repeat, value, forms, f_2(0, 0)) {
        kind = sub
    }

    override fun d(value: Long): String = when (kind) {
        // The top six bits of the key (value shr 58) form the first path segment; kinds 0 and 3
        // also append d.
        0 -> a() + (value shr 58).toInt() + "/" + l_2.h(value) + "/" + l_2.g(value) + d
        1 -> a() + (value shr 58).toInt() + "/" + l_2.h(value) + "/" + l_2.g(value)
        2 -> a() + (value shr 58).toInt() + "/" + l_2.h(value) + "/" + l_2.g(value)
        else -> a() + (value shr 58).toInt() + "/" + l_2.g(value) + "/" + l_2.h(value) + d
    }

    /**
     * Kinds 0 and 3 report c; all others defer to the parent.
     */
    override fun toString(): String = when (kind) {
        0 -> c
        3 -> c
        else -> super.toString()
    }
}
