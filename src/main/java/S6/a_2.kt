package S6

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** kotlin-reflect's member scope of the Cloneable class: storage manager and class descriptor. */
class a_2(@JvmField val a: StorageManager, @JvmField val b: W6.m_2)
