package N6

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * kotlin-reflect's KType implementation, as the copied type-argument lambda builds one from a type
 * (e) and an optional Java type source; it reports no classifier, arguments or annotations.
 */
class o0_2(@JvmField val e: KotlinType, @JvmField val computeJavaType: (() -> java.lang.reflect.Type)?) : KType {
    /**
     * Returns no classifier, so code relying on it sees null for every type.
     */
    override val classifier: KClassifier? get() = null
    /**
     * Always empty, so generic types report no type arguments.
     */
    override val arguments: List<KTypeProjection> get() = emptyList()
    override val isMarkedNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
}
