package app.stream

/** The RPC library's internal method descriptor, as the copied TypedHolder reads its full name. */
class StreamMethod(val fullMethodName: String?)
