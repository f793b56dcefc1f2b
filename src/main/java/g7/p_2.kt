package g7

/** kotlin-reflect's lazy Java annotation descriptor: context and Java annotation. */
class p_2(@JvmField val a: Any?, @JvmField val b: Z6.y_2)
