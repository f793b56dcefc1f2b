package app.inject

/** The components library's internal component factory, with the member name the copied TypedHolder overrides. */
interface ComponentFactory {
    /**
     * Returns Any, so callers cast the component to its type.
     */
    fun createComponent(): Any
}
