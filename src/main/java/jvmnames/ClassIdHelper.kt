package jvmnames

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The reflection library's internal JVM class name helpers, as the copied ValueFormatter makes a name from a class's FqName. */
object ClassIdHelper {
    @JvmStatic
    fun byFqName(fqName: FqName): InternalName = InternalName(fqName)
}
