/*
 * Holds the icon, title and map button of one item_satellite row. inflate creates the row, and
 * bind looks up icon, title and onMap in that order below the row root, which it casts to
 * LinearLayout. The first id that finds nothing ends the lookups and is named in the thrown
 * NullPointerException.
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
 * View binding of item_satellite (one satellite row).
 */
class ItemSatelliteBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val icon: android.widget.ImageView,
    @JvmField val title: android.widget.TextView,
    @JvmField val onMap: MaterialButton
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemSatelliteBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSatelliteBinding {
            val root = inflater.inflate(R.layout.item_satellite, parent, false)
            // The row is attached here, not by the inflater, so bind still receives the row root.
            // With attachToParent true, a null parent makes parent!! throw.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemSatelliteBinding {
            var id: Int
            run {
                id = R.id.icon
                val icon = ViewBindings.findChildViewById<android.widget.ImageView>(view, id) ?: return@run
                id = R.id.title
                val title = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.onMap
                // onMap is looked up last, so a row that has icon and title but no onMap view
                // reports id/onMap.
                val onMap = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                return ItemSatelliteBinding(view as android.widget.LinearLayout, icon, title, onMap)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
