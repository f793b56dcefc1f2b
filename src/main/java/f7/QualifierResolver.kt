package f7

/** kotlin-reflect's default type qualifier resolver, as the copied lambdas merge qualifiers with annotations through it. */
interface QualifierResolver {
    /**
     * Either argument may be null; the merged result is untyped.
     */
    fun b(defaults: c7.u_2?, annotations: Any?): Any?
}
