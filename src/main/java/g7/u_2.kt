package g7

/** kotlin-reflect's lazy Java package fragment, as a copied lambda reads its Java package (o). */
class u_2(@JvmField val o: e7.JavaPackage)
