package display

/** The receiver of contextual-trigger event names, as the copied callback updates it. */
interface TriggerSink {
    /**
     * Takes a set, so a repeated event name counts once.
     */
    fun updateEvents(events: Set<String>)
}
