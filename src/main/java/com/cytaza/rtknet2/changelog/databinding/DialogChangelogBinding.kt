/*
 * Binds the dialog_changelog layout. bind finds the title bar and binds it with TitleBarBinding,
 * finds the RecyclerView, and checks that a buttonNegative view exists. It returns the binding
 * only when all three are found. The getters give the same two views under the names their callers
 * use.
 */
package com.cytaza.rtknet2.changelog.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_changelog (what is new).
 */
class DialogChangelogBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val colorGroup: com.cytaza.rtknet2.databinding.TitleBarBinding,
    @JvmField val recyclerTranslucent: androidx.recyclerview.widget.RecyclerView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    /** The title bar under the name the fragment uses. */
    val toolbar get() = colorGroup

    /** The list under the names the fragment and UiCallback 9 use. */
    val rvChangelog get() = recyclerTranslucent
    /**
     * This is the same RecyclerView instance as rvChangelog, not a second list.
     */
    val itemsRecVw get() = recyclerTranslucent

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogChangelogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogChangelogBinding {
            val root = inflater.inflate(R.layout.dialog_changelog, parent, false)
            // A null parent with attachToParent true fails here with NullPointerException.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DialogChangelogBinding {
            var id: Int
            // run is inline, so return@run falls through to the throw below with id holding the
            // missing view's id. The plain return inside the block returns from bind itself.
            run {
                id = R.id.colorGroup
                val colorGroupView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                // TitleBarBinding.bind can throw for its own missing views before the RecyclerView
                // is looked up.
                val colorGroup = com.cytaza.rtknet2.databinding.TitleBarBinding.bind(colorGroupView)
                id = R.id.recyclerTranslucent
                val recyclerTranslucent = ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(view, id) ?: return@run
                id = R.id.buttonNegative
                // buttonNegative is required to exist but is not kept as a field.
                ViewBindings.findChildViewById<android.view.View>(view, id) ?: return@run
                return DialogChangelogBinding(view as android.widget.LinearLayout, colorGroup, recyclerTranslucent)
            }
            // Example: if recyclerTranslucent is missing, the message ends with that id's full
            // resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
