/*
 * A full-screen information dialog with a toolbar title, a back button and a row of link buttons.
 * Each link button, and the title, hands its click to an InfoDialogClickListener built from this
 * fragment and a number. The listener can reach the fragment's context through N().
 */
package com.cytaza.rtknet2.presentation.ui.information

import android.os.Bundle
import android.view.View
import app.ui.information.InfoDialogClickListener
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.DialogInformationBinding

class InformationDialogFragment: BaseFullScreenFragment<DialogInformationBinding>(
    DialogInformationBinding::inflate) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.toolbar.title.text = getString(R.string.dialog_title)

        // Back only closes this dialog; it does not go through the listener.
        binding.backButton.setOnClickListener {
            dismiss()
        }

        // Each click builds a new listener and passes it the clicked view; the number is the only
        // thing that differs between these buttons.
        binding.siteButton.setOnClickListener {
            InfoDialogClickListener(this, 2).onClick(it)
        }

        binding.mailButton.setOnClickListener {
            InfoDialogClickListener(this, 7).onClick(it)
        }

        binding.phoneButton.setOnClickListener {
            InfoDialogClickListener(this, 5).onClick(it)
        }

        binding.telegramButton.setOnClickListener {
            InfoDialogClickListener(this, 6).onClick(it)
        }

        binding.instructionButton.setOnClickListener {
            InfoDialogClickListener(this, 4).onClick(it)
        }

        binding.vkButton.setOnClickListener {
            InfoDialogClickListener(this, 3).onClick(it)
        }

        // The title opens the user login (InfoDialogClickListener 1).
        binding.toolbar.title.setOnClickListener(InfoDialogClickListener(this, 1))

        binding.policyButton.setOnClickListener {
            InfoDialogClickListener(this, 0).onClick(it)
        }


    }

    /** The context under the name InfoDialogClickListener uses. */
    fun N() = requireContext()
}
