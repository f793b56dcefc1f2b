/*
 * Holds the single title view of the include_header_stations layout. inflate builds the layout,
 * and bind finds the view, casts the root to LinearLayout and wraps both, or throws a
 * NullPointerException naming the id it could not find.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of include_header_stations, the title row of the user-port sheet.
 */
class IncludeHeaderStationsBinding(
    private val rootView: LinearLayout,
    @JvmField val title: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IncludeHeaderStationsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IncludeHeaderStationsBinding {
            val root = inflater.inflate(R.layout.include_header_stations, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): IncludeHeaderStationsBinding {
            var id: Int
            run {
                // The field is named title, but the id looked up is header_title. A view with any
                // other id does not satisfy the lookup, and bind then throws with a message ending
                // in id/header_title.
                id = R.id.header_title
                val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                return IncludeHeaderStationsBinding(view as LinearLayout, title)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
