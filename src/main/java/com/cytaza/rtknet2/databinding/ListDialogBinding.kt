/*
 * Holds the views of the dialog_station_list layout as typed fields: the search input, favourites
 * button, b, the state view with its image and text, and the RecyclerView. inflate builds the
 * layout, and bind looks up the seven views in constructor order. It builds the binding only when
 * each view is found; otherwise a NullPointerException names the first id that found nothing.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of dialog_station_list, the base-station list: search field, favourites toggle, the hint
 * shown while the query is empty (b), the empty state and the list.
 */
class ListDialogBinding(
    private val rootView: LinearLayout,
    @JvmField val searchInput: EditText,
    @JvmField val favouritesButton: MaterialButton,
    @JvmField val b: TextView,
    @JvmField val stateView: LinearLayout,
    @JvmField val emptyImage: ImageView,
    @JvmField val emptyText: TextView,
    @JvmField val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ListDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListDialogBinding {
            val root = inflater.inflate(R.layout.dialog_station_list, parent, false)
            // The inflater never attaches, so it returns the layout root that bind casts to
            // LinearLayout. attachToParent true needs a non-null parent because of parent!!.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ListDialogBinding {
            var id: Int
            run {
                id = R.id.station_search_input
                val searchInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
                id = R.id.btn_favourites_filter
                val favouritesButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.station_search_hint
                // The ids, not the field names, decide what is found. Renaming a field here leaves
                // the lookup unchanged, while renaming station_search_hint in the layout makes
                // bind throw.
                val b = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.state_view
                val stateView = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.empty_image
                val emptyImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.empty_text
                val emptyText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                // The list is looked up last, so a layout lacking only station_recycler passes the
                // six other lookups and then throws with id/station_recycler in the message.
                id = R.id.station_recycler
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                return ListDialogBinding(view as LinearLayout, searchInput, favouritesButton, b, stateView, emptyImage, emptyText, recyclerView)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
