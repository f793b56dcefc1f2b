package R

/** The core library's window-insets implementation, as the copied insets listener asks it for the insets of some types. */
open class WindowInsetsImpl {
    /** No insets are known here. */
    open fun f(typeMask: Int): InsetValues = InsetValues(0, 0, 0, 0)
}
