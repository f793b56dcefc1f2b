package app.stream

/** The RPC library's internal stream state, as the copied TypedHolder locks on it. */
class StreamState {
    /**
     * A plain object that serves only as the monitor for synchronized blocks.
     */
    val lock = Any()
}
