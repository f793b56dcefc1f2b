package I7

/** kotlin-reflect's type substitutor factory, as a copied lambda asks it for a substitutor; none is made here. */
object Y_2 {
    /**
     * Always returns null, so callers must handle a missing substitutor.
     */
    @JvmStatic
    fun d(type: Any?): Any? = null
}
