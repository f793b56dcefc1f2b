/*
 * Inflates the quaveto dialog layout and builds its binding by looking up each required child
 * view, failing with a NullPointerException that names the first view not found.
 */
package app.quaveto.ui

import com.cytaza.rtknet2.databinding.IncludeBinding
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.quaveto.databinding.DialogQuavetoBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

object DialogQuavetoBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogQuavetoBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, addToParent: Boolean): DialogQuavetoBinding {
        // The layout is inflated with attachToRoot false so that the root itself is returned. When
        // addToParent is true it is added by hand below, and a null viewGroup then throws.
        val binding = inflater.inflate(R.layout.dialog_quaveto, viewGroup, false)
        if (addToParent){
            viewGroup!!.addView(binding)
        }
        // id always holds the view being checked, so the exception names the first one missing.
        // progressBar must exist even though it is not kept in the binding.
        var id = R.id.progressBar
        if (ViewBindings.findChildViewById<View>(binding, R.id.progressBar) != null) {
            id = R.id.search_query
            val searchQuery = ViewBindings.findChildViewById<EditText>(binding, R.id.search_query)
            if (searchQuery != null) {
                id = R.id.include_toolbar
                val includeView = ViewBindings.findChildViewById<View>(binding, R.id.include_toolbar)
                if (includeView != null) {
                    val include = IncludeBinding.bind(includeView)
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(binding, R.id.recyclerView)
                    if (recyclerView != null) {
                        return DialogQuavetoBinding(binding as LinearLayout, searchQuery, include, recyclerView)
                    }
                    id = R.id.recyclerView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(id))
    }
}
