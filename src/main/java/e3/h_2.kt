package e3

/** datatransport's event builder (extras v, event time t, uptime u, backend e, payload s, code r), as the copied sender fills it. */
class h_2 {
    @JvmField var v: HashMap<String, String>? = null
    @JvmField var t: Long? = null
    @JvmField var u: Long? = null
    @JvmField var e: String? = null
    @JvmField var s: m_2? = null
    @JvmField var r: Int? = null

    /** The built event: the builder's values as they stand. */
    fun o(): h_2 = this
}
