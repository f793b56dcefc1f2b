package app.common

/** The measurement library's internal pair of a config and a support holder, as the copied TypedHolder builds a service from it. */
class DependencyPair(
    @JvmField var config: Any?,
    @JvmField var support: Any?,
)
