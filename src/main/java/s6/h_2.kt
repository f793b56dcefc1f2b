package s6

/** The standard library's array helpers, as the copied supertype lambda looks a class up among interfaces. */
object h_2 {
    /**
     * Gives -1 when the element is absent. It compares with equals, and the first match wins.
     */
    fun H(element: Any?, array: Array<*>): Int = array.indexOf(element)
}
