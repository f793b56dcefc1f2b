package app.enums

/** The shrinker's unboxed-enum helper, as the copied CalendarItemStyle reads an ordinal: the stored number is ordinal + 1. */
object EnumOrdinals {
    /**
     * A stored 3 gives ordinal 2, and a stored 0 gives -1.
     */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
