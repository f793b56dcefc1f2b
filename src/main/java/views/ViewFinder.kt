package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups of the hand-written binding inflaters. */
object ViewFinder {
    /** The view with this id below root (not root itself), or null. */
    @JvmStatic
    fun findChild(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
