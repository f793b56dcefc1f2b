package sync

/** The data-transport library's synchronization guard critical section, as the copied event-store callbacks implement it. */
interface CriticalSection {
    /**
     * The result is untyped, so the caller casts it to what the section produces.
     */
    fun execute(): Any?
}
