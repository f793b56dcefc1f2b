package N6

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** kotlin-reflect's internal class utilities, as the copied supertype lambda maps a class descriptor to a Java class. */
object A0_2 {
    /** No mapping is known here, so no Java class is given. */
    fun j(descriptor: ClassDescriptor): Class<*>? = null
}
