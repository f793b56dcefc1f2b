package app.services

/** The measurement library's internal store, as the copied TypedHolder passes it to a service. */
class Store
