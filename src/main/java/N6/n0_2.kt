package N6

/** The lazy initializer of a type's Java type arguments (type, kind); it gives none here. */
class n0_2(@JvmField val a: o0_2, @JvmField val b: Int) : () -> Any? {
    /**
     * Always returns null, so no Java type arguments are computed.
     */
    override fun invoke(): Any? = null
}
