package campaigns

/** A campaign's triggering condition, as the copied trigger filter reads it. */
interface TriggeringCondition {
    /**
     * Typed as Any, so a caller must check or cast it before use.
     */
    fun getTrigger(): Any

    fun getEvent(): TriggerEvent
}
