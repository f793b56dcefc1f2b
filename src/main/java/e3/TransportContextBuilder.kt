package e3

import com.google.android.datatransport.Priority

/** datatransport's transport context builder (name, priority t, extras s), as the copied sender fills it. */
class TransportContextBuilder {
    @JvmField var r: String? = null
    @JvmField var s: ByteArray? = null
    @JvmField var t: Priority? = null

    fun B(name: String?) {
        r = name
    }

    /**
     * The built context holds only the name and extras; t stays on the builder.
     */
    fun f(): j = j(r, s)
}
