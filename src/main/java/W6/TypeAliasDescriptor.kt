package W6

/**
 * kotlin-reflect's type alias descriptor, as the copied alias-constructor lambda reads its source
 * (d), class type (O0), expanded type (P0), type parameters (n) and visibility (v).
 */
interface TypeAliasDescriptor {
    /**
     * A property, unlike the other parts, which are read through calls.
     */
    val v: Any?

    fun d(): Any?

    fun O0(): Any?

    fun P0(): Any?

    fun n(): Any?
}
