package prironia

import c7.x_2

object EnhancedAnnotations {
    /**
     * Built once, when the object is first used, and shared by all callers.
     */
    val enhancedNullability: U6.i_2 = U6.i_2(x_2.ENHANCED_NULLABILITY_ANNOTATION)
    val enhancedMutability: U6.i_2 = U6.i_2(x_2.ENHANCED_MUTABILITY_ANNOTATION)
}
