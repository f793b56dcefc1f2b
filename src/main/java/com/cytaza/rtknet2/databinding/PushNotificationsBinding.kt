/*
 * Binds the two buttons of dialog_push_notifications, allowButton and denyButton, to fields. bind
 * finds allowButton, then denyButton, below the given root and throws naming the first one absent.
 * inflate creates the layout and delegates to bind.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_push_notifications (push opt-in).
 */
class PushNotificationsBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val allowButton: android.widget.Button,
    @JvmField val denyButton: android.widget.Button
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PushNotificationsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PushNotificationsBinding {
            val root = inflater.inflate(R.layout.dialog_push_notifications, parent, false)
            // With attachToParent true, parent must not be null or the !! throws. The inflater is
            // given false so root is the layout's view, not the parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): PushNotificationsBinding {
            var id: Int
            // return@run exits only this block and falls to the throw, with id on the failed
            // lookup. The plain return inside leaves bind with the result.
            run {
                id = R.id.allowButton
                val allowButton = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                id = R.id.denyButton
                val denyButton = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                // The root is cast after both buttons are found, so a root of another type throws
                // ClassCastException.
                return PushNotificationsBinding(view as android.widget.LinearLayout, allowButton, denyButton)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
