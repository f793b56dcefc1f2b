package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The reflection library's internal package-fragment helpers, as the copied TypedHolder asks them (a plain provider holds no fragments). */
object PackageProviders {
    /**
     * Ignores both arguments and always returns an empty list.
     */
    @JvmStatic
    fun collectPackages(provider: PackageProvider, fqName: FqName): List<Any> = emptyList()
}
