package deferred

/** The Firebase components library's deferred handler, as the copied provider callback implements it. */
interface DeferredHandler {
    /**
     * Receives the provider once it is available; the instance is read through get().
     */
    fun handle(p0: Provider)
}
