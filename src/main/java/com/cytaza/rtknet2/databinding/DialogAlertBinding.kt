/*
 * Holds typed references to dialog_alert's title, its message and three buttons (negative, never,
 * positive) under a LinearLayout root. Each inflate overload ends in bind. bind checks the five
 * ids in constructor order and throws a NullPointerException naming the first one it cannot find.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_alert (the "no base station near" alert): title, message, OK,
 * open network settings, never show again.
 */
class DialogAlertBinding(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val message: TextView,
    @JvmField val negativeButton: Button,
    @JvmField val neverButton: Button,
    @JvmField val positiveButton: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogAlertBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogAlertBinding {
            val root = inflater.inflate(R.layout.dialog_alert, parent, false)
            // A true attachToParent requires a non-null parent, or parent!! throws. Inflating with
            // false keeps the layout's own root as the view bind receives.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DialogAlertBinding {
            var id: Int
            // return@run leaves only this inline block and falls through to the throw, while the
            // return at its end leaves bind with the finished binding.
            run {
                id = R.id.alert_title
                val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.alert_message
                val message = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                id = R.id.alert_negative_button
                val negativeButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.alert_never_button
                val neverButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                id = R.id.alert_positive_button
                val positiveButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                // A root that is not a LinearLayout fails this cast with ClassCastException.
                return DialogAlertBinding(view as LinearLayout, title, message, negativeButton, neverButton, positiveButton)
            }
            // Example: with title and message found but alert_negative_button absent, id is
            // R.id.alert_negative_button and the message ends in package:id/alert_negative_button.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
