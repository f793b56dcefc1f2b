package I7

/** kotlin-reflect's lazy wrapped type, as a copied lambda reads its computation (s). */
class z_2(@JvmField val s: () -> Any?)
