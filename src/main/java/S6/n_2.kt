package S6

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** kotlin-reflect's JVM built-ins customizer: the module (a), storage manager and settings source, as a copied lambda reads it back (g). */
class n_2(@JvmField val a: T6.ModuleDescriptor, @JvmField val b: StorageManager, @JvmField val c: Any?) {
    /**
     * Returns this same instance, not a copy; nothing is rebuilt.
     */
    fun g(): n_2 = this
}
