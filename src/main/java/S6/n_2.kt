package S6

/** kotlin-reflect's JVM built-ins customizer: the module (a), storage manager and settings source, as a copied lambda reads it back (g). */
class n_2(@JvmField val a: T6.ModuleDescriptor, @JvmField val b: H7.m_2, @JvmField val c: Any?) {
    fun g(): n_2 = this
}
