package app.deps

/** The measurement library's internal component dependency, as the copied TypedHolder passes it on. */
class Dependency
