/*
 * Maps dialog_sat_details to typed fields: an image and four text views (satIdTxt, satNameTxt,
 * launchTxt, altitudeTxt). bind searches below the given root in that order and builds the binding
 * only if every view exists; otherwise it throws naming the first missing id. The inflate
 * overloads create the layout and pass its root to bind.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_sat_details (satellite details).
 */
class SatDetailsBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val satImg: android.widget.ImageView,
    @JvmField val satIdTxt: android.widget.TextView,
    @JvmField val satNameTxt: android.widget.TextView,
    @JvmField val launchTxt: android.widget.TextView,
    @JvmField val altitudeTxt: android.widget.TextView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SatDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SatDetailsBinding {
            val root = inflater.inflate(R.layout.dialog_sat_details, parent, false)
            // A null parent with attachToParent true throws at the !!. The inflate call above
            // never attaches, so root is the inflated view that bind needs.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SatDetailsBinding {
            var id: Int
            // Each failed lookup takes return@run to the throw below, with id still set to it. For
            // example, if satImg, satIdTxt and satNameTxt are found but launchTxt is missing, id
            // is R.id.launchTxt and altitudeTxt is never searched.
            run {
                id = R.id.satImg
                val satImg = ViewBindings.findChildViewById<android.widget.ImageView>(view, id) ?: return@run
                id = R.id.satIdTxt
                val satIdTxt = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.satNameTxt
                val satNameTxt = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.launchTxt
                val launchTxt = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.altitudeTxt
                val altitudeTxt = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                // Reached only when all five views were found; the cast then requires the root to
                // be a LinearLayout, or ClassCastException follows.
                return SatDetailsBinding(view as android.widget.LinearLayout, satImg, satIdTxt, satNameTxt, launchTxt, altitudeTxt)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
