/*
 * Declares one conversion that turns a Java type parameter into a Kotlin type-parameter
 * descriptor.
 */
package api.mapping;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;

public interface TypeParameterConverter {
    TypeParameterDescriptor convert(JavaTypeParameter source);
}
