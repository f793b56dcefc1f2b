package app.stream

/** The RPC library's internal client stream, as the copied TypedHolder reads its method and state and sets its GET flag. */
class ClientStream(val method: StreamMethod, val state: StreamState) {
    /**
     * JvmField lets Java code set useGet as a plain field; it starts false.
     */
    @JvmField
    var useGet = false
}
