package app.transport

/** The RPC library's internal owner of a transport, as the copied TypedHolder marks its transport in use. */
class TransportOwner(val inUseAggregator: InUseAggregator, val transport: Any?)
