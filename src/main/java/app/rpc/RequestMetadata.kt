package app.rpc

/** The RPC library's internal request headers, as the copied TypedHolder passes them to the stream writer. */
class RequestMetadata
