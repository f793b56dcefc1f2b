package J7

/** kotlin-reflect's lazy Java type parameters holder, as a copied lambda reads its lazy list (e). */
class i_2(@JvmField val e: Any?)
