package api.mapping

import java.util.concurrent.ConcurrentHashMap

class LazyPackageFragmentProvider(mapper: f7.a_2) :
    T6.G_2 {
    @JvmField
    val components: B2.g
    @JvmField
    val cache: H7.e_2

    init {
        this.components = B2.g(
            mapper, NullTypeParameterResolver.EMPTY, r6.b_2()
        )
        // Backed by a concurrent map, so fragment lookups may come from several threads. It starts
        // with capacity 3, load factor 1.0 and concurrency level 2.
        this.cache = H7.e_2(mapper.a, ConcurrentHashMap<Any, Any>(3, 1.0f, 2), H7.f_2(), 0)
    }

    override fun a(fqName: r7.c_2): List<*> {
        return s6.k_2.G(getPackageFragment(fqName))
    }

    /**
     * Always false, whatever fqName is.
     */
    override fun b(fqName: r7.c_2): Boolean {
        return false
    }

    override fun i(fqName: r7.c_2, nameFilter: F6.b_2): Collection<*> {
        // A null list from the fragment becomes an empty list, so callers never get null.
        return getPackageFragment(fqName).B.invoke() as List<*>? ?: emptyList<Any>()
    }

    override fun c(
        fqName: r7.c_2,
        list: ArrayList<Any?>
    ) {
        R7.l_2.a(list, getPackageFragment(fqName))
    }

    fun getPackageFragment(fqName: r7.c_2): g7.p_2 {
        val javaPackage = Z6.y_2(fqName)
        return cache.invoke(H7.g(fqName, E2.d_2(19, this, javaPackage))) as g7.p_2
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module " + (this.components.e as f7.a_2).o
    }
}
