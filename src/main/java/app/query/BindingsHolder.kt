package app.query

/** The sqlite driver's internal select statement, as the copied BindingCursorFactory reads its bound values. */
class BindingsHolder(@JvmField val data: Bindings)
