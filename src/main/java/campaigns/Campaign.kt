package campaigns

/** The in-app messaging library's campaign, as the copied trigger callbacks read it. */
interface Campaign {
    /**
     * Whether this is a test campaign rather than a live one.
     */
    fun isTestCampaign(): Boolean

    /**
     * Each condition pairs a trigger with an analytics event.
     */
    fun getTriggeringConditions(): List<TriggeringCondition>
}
