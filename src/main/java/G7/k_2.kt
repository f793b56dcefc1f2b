package G7

/** kotlin-reflect's deserialized class descriptor, as a copied lambda reads its context (B) and proto container (L). */
class k_2(@JvmField val B: DeserializationContext, @JvmField val L: Any?)
