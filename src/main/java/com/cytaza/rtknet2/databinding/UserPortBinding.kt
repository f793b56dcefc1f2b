/*
 * Binds the dialog_user_port layout: a nested header binding, a RecyclerView of ports and two
 * buttons under a LinearLayout root. inflate builds the tree detached, attaches it only on
 * request, and calls bind. bind looks up the four children by id and throws, naming the first id
 * it cannot find.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_user_port ("your port": the nearest mount points of the caster).
 */
class UserPortBinding(
    private val rootView: LinearLayout,
    @JvmField val header: IncludeHeaderStationsBinding,
    @JvmField val usbPorts: RecyclerView,
    @JvmField val dismissButton: Button,
    @JvmField val confirmButton: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UserPortBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UserPortBinding {
            val root = inflater.inflate(R.layout.dialog_user_port, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): UserPortBinding {
            var id: Int
            run {
                id = R.id.user_port_header
                // The header is found as a plain View and handed to
                // IncludeHeaderStationsBinding.bind before the list and buttons are searched, so
                // its own binding runs even when a later id is missing.
                val headerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val header = IncludeHeaderStationsBinding.bind(headerView)
                id = R.id.usb_ports
                val usbPorts = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                id = R.id.user_port_dismiss
                val dismissButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.user_port_confirm
                val confirmButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                // Only reached when all four lookups succeeded. The as cast throws a
                // ClassCastException if the root is not a LinearLayout.
                return UserPortBinding(view as LinearLayout, header, usbPorts, dismissButton, confirmButton)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
