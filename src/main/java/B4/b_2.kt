package B4

/**
 * A value holder with annotations, as the copied channel state (its set r) and the copied
 * alias-constructor lambda (its annotations) read it.
 */
open class b_2 {
    @JvmField
    var r: Any? = null

    open val annotations: Any? get() = null
}
