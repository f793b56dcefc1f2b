package W6

/** kotlin-reflect's function descriptor implementation, as the copied alias-constructor lambda reads its kind (G) and receivers (A, N). */
open class v_2 {
    @JvmField
    var A: ReceiverParameter? = null

    open fun G(): Any? = null

    /**
     * Subclasses override these; by default G is null and N empty.
     */
    open fun N(): List<ReceiverParameter> = emptyList()
}
