/*
 * Implements a TypeParameterResolver that never resolves a Java type parameter: every lookup
 * answers null. Two separate but identical shared instances are exposed as static fields for Java
 * callers.
 */
package api.mapping

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

class NullTypeParameterResolver : TypeParameterResolver {
    companion object {
        @JvmField
        val DEFAULT: NullTypeParameterResolver = NullTypeParameterResolver()
        @JvmField
        val EMPTY: NullTypeParameterResolver = NullTypeParameterResolver()
    }

    /**
     * With no descriptor returned, a caller can never bind a Java type parameter through this
     * resolver.
     */
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null
}
