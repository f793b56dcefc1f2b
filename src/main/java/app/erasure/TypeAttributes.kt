package app.erasure

/**
 * kotlin-reflect's erasure type attributes, as the copied CalendarItemStyle reads them: whether the type
 * is raw, and its usage as an unboxed enum number, with a copy for another usage.
 */
class TypeAttributes(@JvmField val isRaw: Boolean, @JvmField val usage: Int) {
    /**
     * Returns a new object with isRaw kept; the receiver is left unchanged.
     */
    fun withUsage(usage: Int): TypeAttributes = TypeAttributes(isRaw, usage)
}
