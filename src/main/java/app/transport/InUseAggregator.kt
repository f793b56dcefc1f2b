package app.transport

/** The RPC library's internal in-use tracker, as the copied TypedHolder updates it: the objects now in use. */
class InUseAggregator {
    val inUse = HashSet<Any?>()

    fun updateInUse(target: Any?, isInUse: Boolean) {
        // As with any set, marking a target twice adds it once, and a single removal clears it.
        if (isInUse) inUse.add(target) else inUse.remove(target)
    }
}
