/*
 * Holds a class descriptor's constructor arguments and, after Q runs, its scope, constructors and
 * primary constructor; those three fields stay null until Q is called.
 */
package W6

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** kotlin-reflect's class descriptor implementation, as a copied lambda builds one and initialises it (Q). */
class m_2(
    @JvmField val a: DeclarationDescriptor,
    @JvmField val b: Any?,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Any?,
    @JvmField val f: StorageManager,
) {
    @JvmField var scope: Any? = null
    @JvmField var constructors: Set<*>? = null
    @JvmField var primaryConstructor: Any? = null

    /**
     * Each call replaces all three values, and the set is stored as the same reference that was
     * passed in.
     */
    fun Q(scope: Any?, constructors: Set<*>, primaryConstructor: Any?) {
        this.scope = scope
        this.constructors = constructors
        this.primaryConstructor = primaryConstructor
    }
}
