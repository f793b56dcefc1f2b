package e8

/** A text holder of the copied text wrapper: the text (a). */
abstract class g {
    /**
     * Mutable, and null until the wrapper sets the text.
     */
    @JvmField
    var a: String? = null
}
