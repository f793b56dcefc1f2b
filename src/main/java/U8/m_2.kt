package U8

/** The scheduling task of datatransport's scheduler: scheduler, context, callback and event; it does nothing here. */
class m_2(@JvmField val a: j3.b_2, @JvmField val b: e3.j, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    /**
     * Running it has no effect; the four fields are only stored.
     */
    override fun run() {}
}
