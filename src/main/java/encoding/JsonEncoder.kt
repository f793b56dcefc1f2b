package encoding

import java.io.Writer

/** The Firebase JSON encoder context, as the copied upload writes a body through it; it encodes nothing here. */
class JsonEncoder(
    val writer: Writer,
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    val ignoreNullValues: Boolean,
) {
    /**
     * Writes nothing and returns this, so chained encode calls and finish leave writer untouched.
     */
    fun encode(body: Any?): JsonEncoder = this

    fun finish() {
    }
}
