// EnhancedTypeAnnotations is file-private in kotlin-reflect (package-private on the JVM), so only
// the compiler check is lifted here: the object still cannot be initialised outside that package.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeenhancement

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as x_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.EnhancedTypeAnnotations

object EnhancedAnnotations {
    /**
     * Built once, when the object is first used, and shared by all callers.
     */
    val enhancedNullability: Annotations = EnhancedTypeAnnotations(x_2.ENHANCED_NULLABILITY_ANNOTATION)
    val enhancedMutability: Annotations = EnhancedTypeAnnotations(x_2.ENHANCED_MUTABILITY_ANNOTATION)
}
