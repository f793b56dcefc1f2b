package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The binding lookup for inflaters that cast each result themselves: a child (at any depth) of
 * one of [view]'s children with [id], as a plain View.
 */
object ViewLookup {
    /**
     * The result is null when no such child exists, so callers must check it.
     */
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)
}
