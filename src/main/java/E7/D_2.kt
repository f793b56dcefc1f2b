package E7

/** kotlin-reflect's deserialized member owner, as a copied lambda reads its deserialization context (a). */
class D_2(@JvmField val a: G7.DeserializationContext)
