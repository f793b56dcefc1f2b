/*
 * Maps dialog_search to twelve view fields: six MaterialButtons (back, clear, map, list, info,
 * coordinates), the search EditText, a hint text, a placeholder container with its image and text,
 * and a RecyclerView for results. bind looks each up by a search_-prefixed id below the root and
 * throws at the first one missing. The inflate overloads create the layout and delegate to bind.
 * Field names differ from the ids (search_back_button becomes backButton), so the mapping lives
 * only in bind.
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
 * View binding of dialog_search, the place search.
 */
class SearchDialogBinding(
    private val rootView: LinearLayout,
    @JvmField val backButton: MaterialButton,
    @JvmField val searchInput: EditText,
    @JvmField val clearButton: MaterialButton,
    @JvmField val mapButton: MaterialButton,
    @JvmField val listButton: MaterialButton,
    @JvmField val infoButton: MaterialButton,
    @JvmField val hintView: TextView,
    @JvmField val placeholderContainer: LinearLayout,
    @JvmField val placeholderImage: ImageView,
    @JvmField val placeholderText: TextView,
    @JvmField val resultsList: RecyclerView,
    @JvmField val coordinatesButton: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SearchDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchDialogBinding {
            val root = inflater.inflate(R.layout.dialog_search, parent, false)
            // With attachToParent true a null parent fails at the !!. The inflater is told not to
            // attach so root is the dialog's view.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SearchDialogBinding {
            var id: Int
            // id is reassigned before every lookup so the throw can name the one that failed. For
            // example, if everything up to search_placeholder_container is found but
            // search_placeholder_image is not, the message carries that id's resource name.
            run {
                id = R.id.search_back_button
                val backButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.search_input
                val searchInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
                id = R.id.search_clear_button
                val clearButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.search_map_button
                val mapButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.search_list_button
                val listButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.search_info_button
                val infoButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.search_hint_view
                val hintView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.search_placeholder_container
                val placeholderContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                id = R.id.search_placeholder_image
                // The placeholder image and text are searched from the root, not from
                // placeholderContainer, so they are found wherever they sit beneath the root.
                val placeholderImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.search_placeholder_text
                val placeholderText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.search_results_list
                val resultsList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                id = R.id.search_coordinates_button
                val coordinatesButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                // Arguments follow the constructor order, not the layout. The six MaterialButtons
                // can be swapped without a compile error, so coordinatesButton must stay last to
                // match its field. The root cast happens only after all twelve lookups.
                return SearchDialogBinding(view as LinearLayout, backButton, searchInput, clearButton, mapButton, listButton, infoButton, hintView, placeholderContainer, placeholderImage, placeholderText, resultsList, coordinatesButton)
            }
            // Reached only via return@run; getResourceName gives the package:type/entry form of
            // the failing id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
