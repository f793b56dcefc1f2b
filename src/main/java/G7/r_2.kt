package G7

/** kotlin-reflect's deserialized package fragment, as the copied parser lambda reads its deserialization context. */
class r_2(@JvmField val b: DeserializationContext)
