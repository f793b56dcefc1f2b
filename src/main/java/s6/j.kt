package s6

/** The standard library's collection helpers, as the copied annotation visitor takes the one element of a list. */
object j {
    /**
     * Throws for an empty list and for a list with more than one element.
     */
    @JvmStatic
    fun k0(list: List<*>): Any? = list.single()
}
