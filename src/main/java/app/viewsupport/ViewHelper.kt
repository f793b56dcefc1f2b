package app.viewsupport

import java.util.WeakHashMap

/** The view library's internal per-view map, as the copied TypedHolder reads it. */
object ViewHelper {
    /**
     * Weak keys let a view be collected once nothing else refers to it, and its entry then
     * disappears.
     */
    @JvmField
    val views = WeakHashMap<Any, Any>()
}
