package S6

/** kotlin-reflect's built-ins, as the copied lambdas read their module (k) and the Any type (e). */
interface i_2 {
    fun k(): T6.ModuleDescriptor

    /**
     * Typed Any?, so callers cast the result to the type they expect.
     */
    fun e(): Any?
}
