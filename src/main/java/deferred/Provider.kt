package deferred

/** The Firebase components library's provider, as the copied deferred handler reads it. */
interface Provider {
    /**
     * The provided instance, untyped, so callers cast it themselves.
     */
    fun get(): Any?
}
