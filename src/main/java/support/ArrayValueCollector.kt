package support

/** A library holder of a kind and four slots, as the copied callbacks fill and read it. */
class ArrayValueCollector(val kind: Int) {
    /**
     * All four slots start null. Only kind is fixed at construction.
     */
    var extra: Any? = null
    var primary: Any? = null
    var secondary: Any? = null
    var tag: String? = null
}
