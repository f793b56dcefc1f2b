/*
 * Full-screen About dialog that fills in fixed texts and wires the link rows. Three rows get HTML
 * text parsed in legacy mode, plus a LinkMovementMethod, so their embedded anchors respond to
 * taps. Two plain rows and the rate button get only click listeners. All six listeners are
 * AboutClickListener instances bound to this fragment and told apart by the index passed in, from
 * 0 to 5.
 */
package com.cytaza.rtknet2.presentation.ui.about

import ui.about.AboutDialogClickListener as AboutClickListener
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.core.text.HtmlCompat
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.DialogAboutBinding

class AboutDialogFragment :
    BaseFullScreenFragment<DialogAboutBinding>(DialogAboutBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            title.title.text = getString(R.string.title_about)
            // The version is a fixed string placed into the version format resource; it is not
            // read from the package info.
            appVersion.text = getString(R.string.version, "2.5.32.250503")
            // LinkMovementMethod makes links inside this text tappable. Each link view also gets
            // its own listener.
            // The three link texts hold <a href> links, opened by LinkMovementMethod.
            linkButtonPatentsTitle.text = HtmlCompat.fromHtml(getString(R.string.about_patents), HtmlCompat.FROM_HTML_MODE_LEGACY)
            linkButtonPrivacyPolicyTitle.text = HtmlCompat.fromHtml(getString(R.string.about_privacy), HtmlCompat.FROM_HTML_MODE_LEGACY)
            linkButtonRtkNetTitle.text = HtmlCompat.fromHtml(getString(R.string.about_rtknet), HtmlCompat.FROM_HTML_MODE_LEGACY)
            linkButtonPatentsTitle.movementMethod = LinkMovementMethod.getInstance()
            linkButtonPatentsTitle.setOnClickListener(AboutClickListener(this@AboutDialogFragment, 3))
            linkButtonPrivacyPolicyTitle.movementMethod = LinkMovementMethod.getInstance()
            linkButtonPrivacyPolicyTitle.setOnClickListener(AboutClickListener(this@AboutDialogFragment, 4))
            linkButtonRtkNetTitle.movementMethod = LinkMovementMethod.getInstance()
            linkButtonRtkNetTitle.setOnClickListener(AboutClickListener(this@AboutDialogFragment, 5))
            // The contacts and features rows get no HTML and no movement method here, so their
            // taps are handled only by the listeners with indices 0 and 1.
            linkButtonContactsTitle.setOnClickListener(AboutClickListener(this@AboutDialogFragment, 0))
            linkButtonFeaturesTitle.setOnClickListener(AboutClickListener(this@AboutDialogFragment, 1))
            rateTheApp.apply {
                // Visibility is set here, so the rate button is shown even if the layout declares
                // it hidden.
                isVisible = true
                setOnClickListener(AboutClickListener(this@AboutDialogFragment, 2))
            }
        }
    }
}
