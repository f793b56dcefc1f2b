package e7

/** kotlin-reflect's Java package, as a copied lambda reads its name (v). */
class JavaPackage(@JvmField val v: Any?)
