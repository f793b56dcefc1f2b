/*
 * Holds typed references to the views of dialog_about. These are a nested IncludeBinding for the
 * title and seven TextViews: appVersion, five link titles and rateTheApp. Both inflate overloads
 * end in bind, which looks up each child in constructor order. bind returns the binding from
 * inside an inline run block only when all lookups succeed; otherwise it throws naming the first
 * missing id.
 */
package com.cytaza.rtknet2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * View binding of dialog_about (about the app).
 */
class DialogAboutBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val title: com.cytaza.rtknet2.databinding.IncludeBinding,
    @JvmField val appVersion: android.widget.TextView,
    @JvmField val linkButtonPatentsTitle: android.widget.TextView,
    @JvmField val linkButtonPrivacyPolicyTitle: android.widget.TextView,
    @JvmField val linkButtonRtkNetTitle: android.widget.TextView,
    @JvmField val linkButtonContactsTitle: android.widget.TextView,
    @JvmField val linkButtonFeaturesTitle: android.widget.TextView,
    @JvmField val rateTheApp: android.widget.TextView
) : ViewBinding {
    /**
     * The LinearLayout that bind was given; dialog code takes this as the view to show.
     */
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogAboutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogAboutBinding {
            val root = inflater.inflate(R.layout.dialog_about, parent, false)
            // parent!! makes a non-null parent a precondition when attachToParent is true. The
            // inflate call above uses false so that bind receives the layout's own root rather
            // than the parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DialogAboutBinding {
            // Declared outside run so the throw after it can read the id of the lookup that
            // failed.
            var id: Int
            // return@run leaves only this inline block and falls through to the throw; the plain
            // return at its end returns from bind itself.
            run {
                id = R.id.about_title
                // The include is found as a plain View under about_title and then bound as an
                // IncludeBinding.
                val titleView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                val title = com.cytaza.rtknet2.databinding.IncludeBinding.bind(titleView)
                id = R.id.appVersion
                val appVersion = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.linkButtonPatentsTitle
                val linkButtonPatentsTitle = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.linkButtonPrivacyPolicyTitle
                val linkButtonPrivacyPolicyTitle = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.linkButtonRtkNetTitle
                val linkButtonRtkNetTitle = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.linkButtonContactsTitle
                val linkButtonContactsTitle = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.linkButtonFeaturesTitle
                val linkButtonFeaturesTitle = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                id = R.id.rateTheApp
                val rateTheApp = ViewBindings.findChildViewById<android.widget.TextView>(view, id) ?: return@run
                // view must be a LinearLayout; any other root type fails this cast with
                // ClassCastException instead of the missing-view error.
                return DialogAboutBinding(view as android.widget.LinearLayout, title, appVersion, linkButtonPatentsTitle, linkButtonPrivacyPolicyTitle, linkButtonRtkNetTitle, linkButtonContactsTitle, linkButtonFeaturesTitle, rateTheApp)
            }
            // Example: with appVersion present but linkButtonPatentsTitle absent, id is
            // R.id.linkButtonPatentsTitle and the message ends in a name of the form
            // package:id/linkButtonPatentsTitle.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
