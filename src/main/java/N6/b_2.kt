package N6

/** The member renderer a copied lambda passes to joinToString. */
object b_2 {
    /**
     * Calls toString on each member, so a null member renders as "null".
     */
    @JvmField
    val v: (Any?) -> CharSequence = { it.toString() }
}
