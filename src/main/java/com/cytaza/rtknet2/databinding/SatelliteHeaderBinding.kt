/*
 * Binds the header layout include_satellite_header: a back MaterialButton and a title text view.
 * bind searches the given root's children for both ids, so it can wrap any already-inflated
 * instance of this layout as well as one made by inflate.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of include_satellite_header (satellite map header).
 */
class SatelliteHeaderBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val backButton: MaterialButton,
    @JvmField val titleView: android.widget.TextView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SatelliteHeaderBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SatelliteHeaderBinding {
            val root = inflater.inflate(R.layout.include_satellite_header, parent, false)
            // attachToParent true needs a non-null parent for the !!. Inflating with false keeps
            // root as the header view rather than the parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SatelliteHeaderBinding {
            var id: Int
            // id tracks the current lookup, so a missing titleView yields a message with
            // R.id.titleView's resource name. The plain return inside run returns from bind.
            run {
                id = R.id.backButton
                val backButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.titleView
                val titleView = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                // Cast after both lookups; a root that is not a LinearLayout throws
                // ClassCastException.
                return SatelliteHeaderBinding(view as android.widget.LinearLayout, backButton, titleView)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
