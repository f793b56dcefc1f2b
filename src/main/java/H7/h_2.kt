package H7

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** kotlin-reflect's lazy value of a storage manager, as the copied lambdas build one: the manager and the computation. */
class h_2(@JvmField val a: StorageManager, @JvmField val b: () -> Any?)
