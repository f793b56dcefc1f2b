/*
 * Binds the eight text views of the dialog_details_office layout, from the title to the assets
 * name. inflate creates the tree and passes its root to bind, which resolves each text view by id
 * in a fixed order. bind returns a binding holding all eight, or throws a NullPointerException
 * naming the first id it could not find. The root must be a LinearLayout.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_details_office (office details).
 */
class DialogDetailsOfficeBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val title: android.widget.TextView,
    @JvmField val officeTitle: android.widget.TextView,
    @JvmField val regionCity: android.widget.TextView,
    @JvmField val address: android.widget.TextView,
    @JvmField val phone: android.widget.TextView,
    @JvmField val email: android.widget.TextView,
    @JvmField val officeSite: android.widget.TextView,
    @JvmField val assetsName: android.widget.TextView
) : ViewBinding {
    /**
     * Returns the root given to bind, which is not looked up by id.
     */
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogDetailsOfficeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogDetailsOfficeBinding {
            val root = inflater.inflate(R.layout.dialog_details_office, parent, false)
            // parent!! throws NullPointerException when attachment is requested with a null
            // parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * return@run leaves only the run block and falls through to the throw; the return inside
         * it leaves bind with a complete binding.
         */
        @JvmStatic
        fun bind(view: View): DialogDetailsOfficeBinding {
            // Assigned before every lookup, so after return@run it holds the id that was not
            // found. Example: with phone absent, the message names R.id.phone.
            var id: Int
            run {
                id = R.id.title
                val title = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.officeTitle
                val officeTitle = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.regionCity
                val regionCity = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.address
                val address = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.phone
                val phone = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.email
                val email = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.officeSite
                val officeSite = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.assetsName
                val assetsName = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                // The as cast throws ClassCastException when the root is not a LinearLayout.
                return DialogDetailsOfficeBinding(view as android.widget.LinearLayout, title, officeTitle, regionCity, address, phone, email, officeSite, assetsName)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
