package app.transport

/** The RPC library's internal transport listener, as the copied TypedHolder implements it (it overrides none of its members). */
interface TransportListener
