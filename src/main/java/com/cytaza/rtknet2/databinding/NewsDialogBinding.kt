/*
 * Ties the views of the dialog_news layout to typed fields: a toolbar wrapped in its own
 * IncludeBinding and a RecyclerView for the list. Both inflate overloads end in bind, which does
 * every lookup and is the only path here that turns a view into a NewsDialogBinding.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_news (news list).
 */
class NewsDialogBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val toolbar: com.cytaza.rtknet2.databinding.IncludeBinding,
    @JvmField val nRecVw: androidx.recyclerview.widget.RecyclerView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NewsDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewsDialogBinding {
            val root = inflater.inflate(R.layout.dialog_news, parent, false)
            // With attachToParent true the parent must be non-null or the !! throws. The inflater
            // always gets false, so parent only supplies layout params and root stays the layout's
            // own view for bind.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): NewsDialogBinding {
            var id: Int
            // id always holds the last id tried, so return@run falls through to the throw naming
            // the first absent view, while the plain return inside run leaves bind itself.
            run {
                id = R.id.news_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                // The toolbar is bound before nRecVw is looked up, so anything IncludeBinding.bind
                // throws surfaces ahead of a missing list.
                val toolbar = com.cytaza.rtknet2.databinding.IncludeBinding.bind(toolbarView)
                id = R.id.nRecVw
                val nRecVw = ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(view, id) ?: return@run
                return NewsDialogBinding(view as android.widget.LinearLayout, toolbar, nRecVw)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
