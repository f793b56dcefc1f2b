package app.providers

/** The measurement library's internal set of a service's dependencies, as the copied TypedHolder reads them. */
class DependencySet(
    @JvmField var firstDependency: Any?,
    @JvmField var secondDependency: Any?,
    @JvmField var thirdDependency: Any?,
    @JvmField var fourthDependency: Any?,
    @JvmField var firstStore: Any?,
    @JvmField var secondStore: Any?,
    @JvmField var support: Any?,
)
