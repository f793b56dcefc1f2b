package w7

/** kotlin-reflect's array constant value, as the copied annotation visitor builds one from its single element. */
class a_2(@JvmField val a: U6.b_2?)
