package k7

/** kotlin-reflect's annotation array argument visitor, as the copied visitors hand one out. */
interface m_2
