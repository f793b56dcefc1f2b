package P4

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

/** Firebase's component container, with the lookups the copied dependency container answers. */
interface c_2 {
    fun a(): Deferred<*>

    /**
     * Set lookups take a qualified type, while plain class lookups use c and get.
     */
    fun b(qualified: s_2): Set<*>

    fun c(type: Class<*>): Provider<*>

    fun e(qualified: s_2): Deferred<*>

    fun get(type: Class<*>): Any?

    fun k(qualified: s_2): Any?

    fun n(qualified: s_2): Provider<*>
}
