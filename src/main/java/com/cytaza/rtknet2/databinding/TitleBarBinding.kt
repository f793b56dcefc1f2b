/*
 * Binds include_title_bar_info, whose root LinearLayout holds the tvTitle text view. inflate
 * builds the tree detached, adds it to parent only on request and calls bind, which returns only
 * when tvTitle is found.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of include_title_bar_info (Title bar of the dealer list and the changelog).
 */
class TitleBarBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val tvTitle: android.widget.TextView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TitleBarBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleBarBinding {
            val root = inflater.inflate(R.layout.include_title_bar_info, parent, false)
            // parent!! fails with a NullPointerException when attachToParent is true but parent is
            // null.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): TitleBarBinding {
            var id: Int
            // return@run leaves only the lambda and falls through to the throw. The plain return,
            // allowed because run is inline, leaves bind with the binding.
            run {
                id = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                return TitleBarBinding(view as android.widget.LinearLayout, tvTitle)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
