package f7

/** kotlin-reflect's package view, as a copied lambda reads its contents from it. */
interface PackageView {
    /**
     * The package contents, untyped, so callers cast the result.
     */
    fun h(): Any?
}
