package functions

/** RxJava's predicate, as the copied in-app messaging trigger filter implements it. */
interface Predicate {
    /**
     * True lets the item through the filter; false drops it.
     */
    fun test(p0: Any?): Boolean
}
