package H7

/** kotlin-reflect's storage manager, under the name the copied reflection lambdas use. */
typealias m_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager
