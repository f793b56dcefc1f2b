package f7

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * kotlin-reflect's Java resolver components, as the copied reflection lambdas read them and copy
 * them into a child context: the storage manager first, the module (o) and the type qualifier
 * resolver (q) among the rest.
 */
class a_2(
    @JvmField val a: StorageManager, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val h: Any?, @JvmField val i: Any?,
    @JvmField val j: Any?, @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?,
    @JvmField val n: Any?, @JvmField val o: ModuleView, @JvmField val p: Any?, @JvmField val q: QualifierResolver,
    @JvmField val r: Any?, @JvmField val s: Any?, @JvmField val t: Any?, @JvmField val u: Any?,
    @JvmField val v: Any?, @JvmField val w: Any?,
)
