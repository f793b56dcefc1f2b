package I7

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** kotlin-reflect's type projection (variance a, type b, star c), as the copied type-argument lambda reads it. */
interface Q_2 {
    /**
     * The variance comes back untyped, so callers must cast it.
     */
    fun a(): Any?

    fun b(): KotlinType

    fun c(): Boolean
}
