package B7

/** A merged zero-argument lambda of the copied initializers: its captured value (r) and its kind (s); it yields nothing here. */
class g(@JvmField val r: Any?, @JvmField val s: Int) : () -> Any? {
    /**
     * Always returns null, whatever r and s hold, so callers get nothing.
     */
    override fun invoke(): Any? = null
}
