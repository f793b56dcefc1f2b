package listeners

/** A no-argument signal callback, as the copied state-update callback implements it. */
interface Signal {
    /**
     * Carries no data, so the implementer reads whatever state it needs itself.
     */
    fun signal()
}
