/*
 * Binds the dialog_information layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind finds nine child views by id, wraps the toolbar include in its own binding,
 * and returns them with the ConstraintLayout root. Lookup stops at the first missing id, and bind
 * throws NullPointerException naming it.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_information (information: tariffs, manuals, contacts).
 */
class DialogInformationBinding(
    private val rootView: androidx.constraintlayout.widget.ConstraintLayout,
    @JvmField val siteButton: android.widget.Button,
    @JvmField val backButton: android.widget.ImageView,
    @JvmField val mailButton: android.widget.Button,
    @JvmField val phoneButton: android.widget.Button,
    @JvmField val telegramButton: android.widget.Button,
    @JvmField val toolbar: com.cytaza.rtknet2.databinding.IncludeBinding,
    @JvmField val instructionButton: android.widget.LinearLayout,
    @JvmField val vkButton: android.widget.LinearLayout,
    @JvmField val policyButton: android.widget.LinearLayout
) : ViewBinding {
    /**
     * Returns the ConstraintLayout that bind received, which is the view a dialog or parent should
     * show.
     */
    override fun getRoot(): androidx.constraintlayout.widget.ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogInformationBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogInformationBinding {
            val root = inflater.inflate(R.layout.dialog_information, parent, false)
            // With attachToParent true and parent null, the !! throws NullPointerException.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DialogInformationBinding {
            var id: Int
            // id holds the id of the current lookup. When a lookup returns null, return@run leaves
            // only this block, and the throw below names that id. When all nine are found, the
            // return inside the inline run leaves bind.
            run {
                id = R.id.info_site_button
                val siteButton = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                id = R.id.info_back_button
                val backButton = ViewBindings.findChildViewById<android.widget.ImageView>(view, id) ?: return@run
                id = R.id.info_mail_button
                val mailButton = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                id = R.id.info_phone_button
                val phoneButton = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                id = R.id.info_telegram_button
                val telegramButton = ViewBindings.findChildViewById<android.widget.Button>(view, id) ?: return@run
                id = R.id.info_toolbar
                // The include is looked up as a plain View and only then handed to
                // IncludeBinding.bind, which binds its own children.
                val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val toolbar = com.cytaza.rtknet2.databinding.IncludeBinding.bind(toolbarView)
                id = R.id.info_instruction_layout
                // instructionButton, vkButton and policyButton are LinearLayout rows, not Button
                // widgets; the layout must declare them as LinearLayout or a ClassCastException
                // follows.
                val instructionButton = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.info_vk_layout
                val vkButton = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                id = R.id.info_policy_layout
                val policyButton = ViewBindings.findChildViewById<android.widget.LinearLayout>(view, id) ?: return@run
                // The cast needs the layout's root to be a ConstraintLayout.
                return DialogInformationBinding(view as androidx.constraintlayout.widget.ConstraintLayout, siteButton, backButton, mailButton, phoneButton, telegramButton, toolbar, instructionButton, vkButton, policyButton)
            }
            // Reached only when some lookup returned null. For example, a missing info_mail_button
            // is reported after info_site_button and info_back_button were found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
