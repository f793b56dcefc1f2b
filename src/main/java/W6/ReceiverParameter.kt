package W6

/** kotlin-reflect's receiver parameter, as the copied alias-constructor lambda substitutes it (b). */
interface ReceiverParameter {
    /**
     * Both the substitutor and the result are untyped; callers cast the result.
     */
    fun b(substitutor: Any?): Any?
}
