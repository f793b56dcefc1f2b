package A5

/** A library exception carrying a kind code, as the copied container and reflection lambdas throw it. */
class f_2(message: String?, @JvmField val kind: Int) : RuntimeException(message) {
    /**
     * Leaves the message null, so only the kind code tells failures apart.
     */
    constructor(kind: Int) : this(null, kind)
}
