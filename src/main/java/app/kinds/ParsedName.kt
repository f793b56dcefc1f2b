package app.kinds

/** kotlin-reflect's function kind with arity, as the copied InAppMessageMarshaller returns a parsed class name. */
class ParsedName(@JvmField val kind: NameKind, @JvmField val arity: Int)
