package app.stream

import app.rpc.RequestMetadata

/** The RPC library's internal header writer, as the copied TypedHolder calls it (a plain state takes no headers). */
object StreamWriter {
    /**
     * Writes nothing; state, metadata and path are not read.
     */
    @JvmStatic
    fun writeHeaders(state: StreamState, metadata: RequestMetadata?, path: String) {
    }
}
