package app.viewsupport

/** The view library's internal window insets, as the copied TypedHolder reads their top inset and implementation. */
class WindowInsetsWrapper(private val top: Int, val impl: WindowInsetsImpl) {
    /**
     * This returns the stored value; nothing is computed or clamped here.
     */
    fun systemWindowInsetTop(): Int = top
}
