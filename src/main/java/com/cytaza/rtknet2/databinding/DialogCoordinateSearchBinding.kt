/*
 * Holds typed references to dialog_coordinate_search, a nested IncludeProductDataBinding and ten
 * views: the entry title, close button, input, search image, two result texts and four action
 * buttons. Both inflate overloads reach bind, which looks up the eleven children in constructor
 * order inside an inline run block. A complete set returns the binding from bind. The first null
 * leaves the block and ends in a NullPointerException naming that id.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of dialog_coordinate_search. searchQlf shows the recognised coordinates, findQlf the
 * error text.
 */
class DialogCoordinateSearchBinding(
    private val rootView: LinearLayout,
    @JvmField val enterValueTitle: TextView,
    @JvmField val searchCloseButton: MaterialButton,
    @JvmField val enterValue: EditText,
    @JvmField val searchImage: ImageView,
    @JvmField val searchQlf: TextView,
    @JvmField val findQlf: TextView,
    @JvmField val includeProductData: IncludeProductDataBinding,
    @JvmField val getCoordinates: Button,
    @JvmField val openMap: Button,
    @JvmField val unloadSearch: Button,
    @JvmField val lookForPoint: Button
) : ViewBinding {
    /**
     * The LinearLayout that bind was given.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCoordinateSearchBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCoordinateSearchBinding {
            // attachToRoot is false even when attaching, since with true LayoutInflater returns
            // the parent and bind would search and cast the wrong view.
            val root = inflater.inflate(R.layout.dialog_coordinate_search, parent, false)
            // A true attachToParent requires a non-null parent, or parent!! throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DialogCoordinateSearchBinding {
            // Declared before run so the throw after the block can name the lookup that failed.
            var id: Int
            run {
                id = R.id.enter_value_title
                val enterValueTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.search_close_button
                val searchCloseButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.enter_value
                val enterValue = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
                id = R.id.search_image
                val searchImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                id = R.id.search_qlf
                val searchQlf = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.find_qlf
                val findQlf = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.include_product_data
                // The include is looked up as a plain View by its include id, and the next line
                // gives it its own binding.
                val includeProductDataView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val includeProductData = IncludeProductDataBinding.bind(includeProductDataView)
                id = R.id.get_coordinates
                val getCoordinates = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.open_map
                val openMap = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.unload_search
                val unloadSearch = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.look_for_point
                val lookForPoint = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                // The cast to LinearLayout is the only check on the root's type and throws
                // ClassCastException for any other root.
                return DialogCoordinateSearchBinding(view as LinearLayout, enterValueTitle, searchCloseButton, enterValue, searchImage, searchQlf, findQlf, includeProductData, getCoordinates, openMap, unloadSearch, lookForPoint)
            }
            // Example: if every view up to search_qlf is found but find_qlf is absent, id is
            // R.id.find_qlf and the message ends in a name of the form package:id/find_qlf.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
