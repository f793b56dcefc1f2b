package app.kinds

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * kotlin-reflect's function class kinds, as the copied InAppMessageMarshaller matches a class name
 * against them: the package each kind lives in and its name prefix.
 */
enum class NameKind(@JvmField val packageFqName: FqName, @JvmField val prefix: String) {
    Function(FqName("kotlin"), "Function"),
    SuspendFunction(FqName("kotlin.coroutines"), "SuspendFunction"),
    /**
     * KFunction and KSuspendFunction share one package, so only the prefix tells them apart.
     */
    KFunction(FqName("kotlin.reflect"), "KFunction"),
    KSuspendFunction(FqName("kotlin.reflect"), "KSuspendFunction"),
}
