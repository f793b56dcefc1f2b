package app.connector

/** The measurement library's internal listener for the event names to watch, as the copied TypedHolder implements it. */
interface EventNamesListener {
    /**
     * Both the set and the names in it may be null.
     */
    fun filterUserProperties(set: HashSet<String?>?)
}
