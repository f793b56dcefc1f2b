package app.listeners

/** The in-app messaging library's internal analytics listener, as the copied TypedHolder fills its event names. */
class InAppListener {
    /**
     * A HashSet, so duplicate event names collapse and order is not kept.
     */
    val eventNames: MutableSet<String> = HashSet()
}
