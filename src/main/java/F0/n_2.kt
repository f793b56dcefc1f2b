package F0

/** The transition library's listener notification, as the copied callback handler implements it. */
interface n_2 {
    /**
     * Delivers one event to one listener; the event is the transition itself.
     */
    fun f(listener: m_2, event: o_2)
}
