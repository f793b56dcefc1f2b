package x

/** The enum switch map of a copied lambda: the ordinal of a variance. */
object e_2 {
    /**
     * A null or non-enum value throws instead of giving an ordinal.
     */
    @JvmStatic
    fun e(value: Any?): Int = (value as Enum<*>).ordinal
}
