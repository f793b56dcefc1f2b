package campaigns

/** The analytics event of a triggering condition, as the copied trigger filter reads it. */
interface TriggerEvent {
    /**
     * The name of the analytics event this condition waits for.
     */
    fun getName(): String
}
