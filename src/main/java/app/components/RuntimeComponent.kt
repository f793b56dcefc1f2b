package app.components

/** The measurement library's internal base of its runtime parts, as the copied TypedHolder reads their runtime. */
open class RuntimeComponent(
    @JvmField var runtime: Any? = null,
)
