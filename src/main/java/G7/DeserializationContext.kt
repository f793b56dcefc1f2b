package G7

/**
 * kotlin-reflect's deserialization context (components and name resolver), as the copied
 * reflection lambdas read it through the fragments and scopes that hold one.
 */
class DeserializationContext(@JvmField val a: DeserializationComponents, @JvmField val b: Any?)
