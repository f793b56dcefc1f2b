package G

/** A follow-up task of the copied topic queue: its owner and kind; it does nothing here. */
class a_2(@JvmField val a: Any?, @JvmField val b: Int) : Runnable {
    /**
     * Runs nothing, so posting it has no effect whatever its kind.
     */
    override fun run() {}
}
