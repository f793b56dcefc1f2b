/*
 * Holds the title and second-line texts of one item_two_lines_stations row. inflate builds the
 * row, and bind finds both texts below the LinearLayout root, or fails with a NullPointerException
 * that names the first id not found.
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
 * View binding of item_two_lines_stations, a row with a title and a second line (MultiTypeAdapter).
 */
class ItemTwoLinesStationsBinding(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemTwoLinesStationsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTwoLinesStationsBinding {
            val root = inflater.inflate(R.layout.item_two_lines_stations, parent, false)
            // attachToParent true needs a non-null parent because of parent!!, and the inflater
            // never attaches by itself.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemTwoLinesStationsBinding {
            var id: Int
            run {
                id = R.id.item_two_lines_title
                // The title is looked up first, so a row lacking both texts reports
                // item_two_lines_title. The subtitle id is reported only when the title was found.
                val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.item_two_lines_subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                return ItemTwoLinesStationsBinding(view as LinearLayout, title, subtitle)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
