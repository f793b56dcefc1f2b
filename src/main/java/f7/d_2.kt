package f7

/** kotlin-reflect's lazy Java annotations owner, as a copied lambda reads its context (a). */
class d_2(@JvmField val a: Any?)
