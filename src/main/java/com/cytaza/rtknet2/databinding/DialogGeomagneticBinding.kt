/*
 * Binds the dialog_geomagnetic layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds the title include, the close button and the RecyclerView by id and
 * returns them with the root. bind throws NullPointerException naming the first id it cannot find,
 * so a layout that loses one of these ids fails at bind time.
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
 * View binding of dialog_geomagnetic (Kp forecast).
 */
class DialogGeomagneticBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val title: com.cytaza.rtknet2.databinding.IncludeBinding,
    @JvmField val close: MaterialButton,
    @JvmField val recVw: androidx.recyclerview.widget.RecyclerView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogGeomagneticBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogGeomagneticBinding {
            val root = inflater.inflate(R.layout.dialog_geomagnetic, parent, false)
            // With attachToParent true and a null parent, the !! throws NullPointerException. The
            // call above uses parent only to give the root its layout parameters.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DialogGeomagneticBinding {
            var id: Int
            // id is set before each lookup, so when return@run leaves the block early, the throw
            // below names the id that was missing. Because run is inline, the return inside it
            // leaves bind itself once all views are found.
            run {
                id = R.id.geomagnetic_title
                val titleView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val title = com.cytaza.rtknet2.databinding.IncludeBinding.bind(titleView)
                id = R.id.close
                val close = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.recVw
                val recVw = ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(view, id) ?: return@run
                return DialogGeomagneticBinding(view as android.widget.LinearLayout, title, close, recVw)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
