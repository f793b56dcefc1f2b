package e3

/** datatransport's transport context (backend name a, extras b), as the copied sender copies one through its builder. */
class j(@JvmField val a: String?, @JvmField val b: ByteArray?) {
    companion object {
        /**
         * A new, empty builder on every call; nothing is shared between calls.
         */
        @JvmStatic
        fun a(): TransportContextBuilder = TransportContextBuilder()
    }
}
