package g7

/** kotlin-reflect's lazy Java class member scope: its context (z), owner (l_3), Java class (x) and class descriptor. */
class i_2(@JvmField val z: B2.g, private val owner: Any?, @JvmField val x: Any?, @JvmField val d: T6.e_2?) {
    fun l_3(): Any? = owner
}
