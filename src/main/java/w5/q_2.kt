package w5

/** kotlin-reflect's not-found classes of a module: storage manager and module. */
class q_2(@JvmField val a: H7.m_2, @JvmField val b: T6.ModuleDescriptor)
