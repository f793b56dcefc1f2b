package app.viewsupport

/** The view library's internal insets implementation, as the copied TypedHolder asks whether the insets are consumed. */
class WindowInsetsImpl(private val consumed: Boolean) {
    /**
     * The value is fixed at construction, so an instance never changes from unconsumed to
     * consumed.
     */
    fun isConsumed(): Boolean = consumed
}
