package X4

/** A value provider, as the copied callback handler implements it. */
interface a_2 {
    /**
     * Non-null return type: implementations must never return null.
     */
    fun get(): Any
}
