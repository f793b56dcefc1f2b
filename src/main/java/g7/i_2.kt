package g7

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** kotlin-reflect's lazy Java class member scope: its context (z), owner (l_3), Java class (x) and class descriptor. */
class i_2(@JvmField val z: B2.g, private val owner: Any?, @JvmField val x: Any?, @JvmField val d: ClassDescriptor?) {
    /**
     * Returns the owner given at construction, while the property itself stays private.
     */
    fun l_3(): Any? = owner
}
