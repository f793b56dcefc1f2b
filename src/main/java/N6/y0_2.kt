package N6

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

/** kotlin-reflect's runtime type mapper, as a copied lambda maps a function to its JVM signature; none is known here. */
object y0_2 {
    /**
     * Always returns an empty signature, whatever function is passed.
     */
    @JvmStatic
    fun c(function: FunctionDescriptor): JvmSignature = JvmSignature("")
}
