/*
 * Holds the one button of the include_product_data_stations layout. inflate builds the layout and
 * passes its root to bind, which finds the button under search_on_map and casts the root to
 * LinearLayout.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of include_product_data_stations (the map-search entry of the coordinate search).
 */
class IncludeProductDataBinding(
    private val rootView: LinearLayout,
    @JvmField val searchOnMap: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IncludeProductDataBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IncludeProductDataBinding {
            val root = inflater.inflate(R.layout.include_product_data_stations, parent, false)
            // With attachToParent true, the parent must be non-null, since parent!! throws
            // otherwise. The inflater never attaches, so bind receives the layout root.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): IncludeProductDataBinding {
            var id: Int
            run {
                id = R.id.search_on_map
                // A null lookup leaves the run block and reaches the throw below, whose message
                // gives the resource name in package:type/entry form, ending here in
                // id/search_on_map.
                val searchOnMap = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                return IncludeProductDataBinding(view as LinearLayout, searchOnMap)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
