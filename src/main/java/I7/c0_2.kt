package I7

/** kotlin-reflect's type parameter, as a copied lambda maps each to a type for an owner. */
interface c0_2 {
    /**
     * The result is nullable, so a parameter may map to no type.
     */
    fun x0(owner: J7.f_2): Any?
}
