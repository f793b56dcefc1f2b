package f7

/** kotlin-reflect's package lookup of a module, as a copied lambda asks it for a package by name. */
interface PackageLookup {
    /**
     * Returns a non-null view for the given fully qualified name.
     */
    fun i(fqName: Any?): PackageView
}
