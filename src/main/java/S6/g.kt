package S6

/** kotlin-reflect's JVM built-ins class factory, as a copied lambda reads its module (a) and containing-declaration function (b). */
class g(@JvmField val a: T6.ModuleDescriptor, @JvmField val b: (Any?) -> Any?) {
    /**
     * Created once when the class loads and shared by every factory instance.
     */
    companion object {
        /** The name of the Cloneable class. */
        @JvmField
        val g: r7.f_2 = r7.f_2("Cloneable")

        /** The class id of the Cloneable class. */
        @JvmField
        val h: r7.b_2 = r7.b_2()
    }
}
