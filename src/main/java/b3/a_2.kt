package b3

/** datatransport's event, as the copied sender reads its payload (a). */
class a_2(@JvmField val a: Any?)
