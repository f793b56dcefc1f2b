package P4

/** Firebase's component container, with the lookups the copied dependency container answers. */
interface c_2 {
    fun a(): q_2

    fun b(qualified: s_2): Set<*>

    fun c(type: Class<*>): p5.b_2

    fun e(qualified: s_2): q_2

    fun get(type: Class<*>): Any?

    fun k(qualified: s_2): Any?

    fun n(qualified: s_2): p5.b_2
}
