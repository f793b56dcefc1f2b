package H7

/** kotlin-reflect's lazy value of a storage manager, as the copied lambdas build one: the manager and the computation. */
class h_2(@JvmField val a: m_2, @JvmField val b: () -> Any?)
