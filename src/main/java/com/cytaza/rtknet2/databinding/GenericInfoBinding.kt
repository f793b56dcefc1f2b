/*
 * Holds the title, subtitle, four text lines and button of the dialog_generic_info layout as typed
 * fields. inflate creates the view tree and hands its root to bind. bind looks up the seven views
 * below that root in constructor order and builds the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first id that found nothing.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_generic_info (generic info sheet).
 */
class GenericInfoBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val titleView: android.widget.TextView,
    @JvmField val subtitleView: android.widget.TextView,
    @JvmField val line1View: android.widget.TextView,
    @JvmField val line2View: android.widget.TextView,
    @JvmField val line3View: android.widget.TextView,
    @JvmField val line4View: android.widget.TextView,
    @JvmField val buttonView: android.widget.Button
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GenericInfoBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GenericInfoBinding {
            val root = inflater.inflate(R.layout.dialog_generic_info, parent, false)
            // parent!! makes attachToParent true with a null parent throw at once. The inflater
            // itself never attaches, so it returns the layout root rather than the parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): GenericInfoBinding {
            var id: Int
            // Because run is inline, the return inside it leaves bind with the binding. return@run
            // only leaves the block and falls through to the throw, with id still set to the
            // lookup that failed, for example R.id.line3View when that line is absent.
            run {
                id = R.id.titleView
                val titleView = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.subtitleView
                val subtitleView = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.line1View
                val line1View = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.line2View
                val line2View = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.line3View
                val line3View = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.line4View
                val line4View = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.buttonView
                val buttonView = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                return GenericInfoBinding(view as android.widget.LinearLayout, titleView, subtitleView, line1View, line2View, line3View, line4View, buttonView)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
