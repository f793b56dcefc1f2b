package app.encoding

import com.google.common.io.BaseEncoding

/** The RPC library's internal encodings, as the copied TypedHolder base64-encodes a GET payload with Guava's encoder. */
object Encodings {
    /**
     * This is Guava's standard base64 alphabet, with padding.
     */
    @JvmField
    val base64: BaseEncoding = BaseEncoding.base64()
}
