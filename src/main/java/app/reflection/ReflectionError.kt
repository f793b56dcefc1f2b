package app.reflection

/** The reflection library's internal error, as the copied TypedHolder throws it for a property it cannot wrap. */
class ReflectionError(message: String) : Error(message)
