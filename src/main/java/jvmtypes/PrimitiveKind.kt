package jvmtypes

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The reflection library's internal JVM primitive kind, as the copied ValueFormatter asks for its wrapper class name. */
class PrimitiveKind(private val wrapperFqName: FqName) {
    fun wrapperFqName(): FqName = wrapperFqName
}
