package F0

/** The transition library's transition listener, as the copied callback handler notifies it: start, end, cancel, pause, resume. */
interface m_2 {
    fun g(transition: o_2)

    fun f(transition: o_2)

    fun e(transition: o_2)

    /**
     * Pause and resume carry no transition, unlike start, end and cancel.
     */
    fun a()

    fun c()
}
