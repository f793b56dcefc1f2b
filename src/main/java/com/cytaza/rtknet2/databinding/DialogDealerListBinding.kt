/*
 * Binds the dialog_dealer_list layout: a header bound through TitleBarBinding, back and sort
 * buttons, a progress bar, an empty-state layout and the list. inflate creates the tree and passes
 * its root to bind. bind resolves the children by id in order and throws a NullPointerException
 * naming the first id it cannot find. recyclerView is a second name that returns the same object
 * as rvDealers.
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
 * View binding of dialog_dealer_list (dealers and offices list).
 */
class DialogDealerListBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val header: com.cytaza.rtknet2.databinding.TitleBarBinding,
    @JvmField val btnBack: MaterialButton,
    @JvmField val btnSort: MaterialButton,
    @JvmField val progressBar: android.widget.ProgressBar,
    @JvmField val emptyLayout: android.widget.LinearLayout,
    @JvmField val rvDealers: androidx.recyclerview.widget.RecyclerView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    /** The list under the name DealerListCallback uses. */
    val recyclerView: androidx.recyclerview.widget.RecyclerView get() = rvDealers

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogDealerListBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogDealerListBinding {
            val root = inflater.inflate(R.layout.dialog_dealer_list, parent, false)
            // parent!! throws NullPointerException when attachment is asked for without a parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Inside the inline run block, return@run leaves only the block and falls through to the
         * throw, while the plain return leaves bind with a full binding.
         */
        @JvmStatic
        fun bind(view: View): DialogDealerListBinding {
            // The id is assigned before each lookup, so after return@run it names the view that
            // was not found.
            var id: Int
            run {
                id = R.id.dealer_list_header
                // The header is found as a plain view and then handed to TitleBarBinding.bind,
                // which binds the header's own children before the remaining lookups here run.
                val headerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val header = com.cytaza.rtknet2.databinding.TitleBarBinding.bind(headerView)
                id = R.id.btnBack
                val btnBack = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.btnSort
                val btnSort = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<android.widget.ProgressBar>(view, id) ?: return@run
                id = R.id.emptyLayout
                val emptyLayout = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.rvDealers
                val rvDealers = ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(view, id) ?: return@run
                // The as cast throws ClassCastException if the root is not a LinearLayout.
                return DialogDealerListBinding(view as android.widget.LinearLayout, header, btnBack, btnSort, progressBar, emptyLayout, rvDealers)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
