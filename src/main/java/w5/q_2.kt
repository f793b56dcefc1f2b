package w5

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** kotlin-reflect's not-found classes of a module: storage manager and module. */
class q_2(@JvmField val a: StorageManager, @JvmField val b: T6.ModuleDescriptor)
