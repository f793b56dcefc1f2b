package N6

/** kotlin-reflect's declaration container, as a copied lambda lists its constructors (g) and members by name (h). */
interface KDeclarationContainer {
    fun g(): Collection<Any?>

    /**
     * Lists the members with one name, and the list may hold null elements.
     */
    fun h(name: r7.f_2): List<Any?>
}
