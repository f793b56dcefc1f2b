package app.connector

/** The measurement library's internal analytics connector, as the copied TypedHolder reads its listeners by origin. */
class AnalyticsConnector {
    /**
     * Keyed by origin; values may be null, and a repeated key replaces its entry.
     */
    val listeners: MutableMap<String, Any?> = HashMap()
}
