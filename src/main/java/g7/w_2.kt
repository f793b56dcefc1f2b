package g7

/** The computation a copied lambda hands to a lazy value: owner, Java member and its class; it yields nothing here. */
class w_2(@JvmField val a: y_2, @JvmField val b: Z6.u_2, @JvmField val c: e7.g) : () -> Any? {
    /**
     * Always yields null, whatever the three fields hold.
     */
    override fun invoke(): Any? = null
}
