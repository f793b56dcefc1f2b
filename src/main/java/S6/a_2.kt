package S6

/** kotlin-reflect's member scope of the Cloneable class: storage manager and class descriptor. */
class a_2(@JvmField val a: H7.m_2, @JvmField val b: W6.m_2)
