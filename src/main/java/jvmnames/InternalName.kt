package jvmnames

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The reflection library's internal JVM class name, as the copied ValueFormatter reads its slash-separated internal name. */
class InternalName(private val fqName: FqName) {
    fun internalName(): String = fqName.asString().replace('.', '/')
}
