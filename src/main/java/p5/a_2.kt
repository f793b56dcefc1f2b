package p5

/** Firebase's deferred-dependency handler, as the copied callback handler implements it. */
interface a_2 {
    fun e(provider: b_2)
}
