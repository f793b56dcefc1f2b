package app.tracing

/** The RPC library's internal tracing entry, as the copied TypedHolder starts a task and reads its implementation (no tracing here). */
object Tracing {
    @JvmField
    val impl = Any()

    /**
     * This returns without doing anything, and impl is a bare object with no behaviour.
     */
    @JvmStatic
    fun startTask() {
    }
}
