package d7

/** kotlin-reflect's Java package lookup request, as a copied lambda reads its package name (a). */
class b_2(@JvmField val a: Any?)
