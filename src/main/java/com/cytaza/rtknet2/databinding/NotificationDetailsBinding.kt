/*
 * Maps the dialog_notification_details layout to typed fields for a title, a message, an image and
 * an action button. bind looks the four views up in that order below the given root and builds the
 * binding only when all are found. The inflate overloads create the layout and pass its root to
 * bind.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_notification_details (push notification details).
 */
class NotificationDetailsBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val titleText: android.widget.TextView,
    @JvmField val messageText: android.widget.TextView,
    @JvmField val imageView: android.widget.ImageView,
    @JvmField val actionButton: android.widget.Button
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationDetailsBinding {
            val root = inflater.inflate(R.layout.dialog_notification_details, parent, false)
            // attachToParent true requires a non-null parent, or the !! throws. The layout is
            // never attached by the inflater, so the value handed to bind is the inflated root
            // rather than the parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): NotificationDetailsBinding {
            var id: Int
            // If titleText and messageText are found but imageView is not, id is left at
            // R.id.imageView. The exception then reads "Missing required view with ID: " plus that
            // id's full resource name (package, type and entry).
            run {
                id = R.id.titleText
                val titleText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.messageText
                val messageText = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.imageView
                val imageView = ViewBindings.findChildViewById<android.widget.ImageView>(view, id) ?: return@run
                id = R.id.actionButton
                val actionButton = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                // The cast runs only after all four lookups succeed, so a root that is not a
                // LinearLayout ends in ClassCastException rather than the missing-view message.
                return NotificationDetailsBinding(view as android.widget.LinearLayout, titleText, messageText, imageView, actionButton)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
