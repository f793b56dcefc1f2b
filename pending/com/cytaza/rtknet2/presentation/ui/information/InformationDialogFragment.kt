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

        // Back pops the activity's fragment manager, so this dialog must have been added to that
        // back stack for the press to close it.
        binding.backButton.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Every button hands its own view to InfoDialogClickListener, which picks the action from
        // that view; a new button needs only this same line.
        binding.siteButton.setOnClickListener {
            InfoDialogClickListener(it,requireContext())
        }

        binding.mailButton.setOnClickListener {
            InfoDialogClickListener(it,requireContext())
        }

        binding.phoneButton.setOnClickListener {
            InfoDialogClickListener(it,requireContext())
        }

        binding.telegramButton.setOnClickListener {
            InfoDialogClickListener(it,requireContext())
        }

        binding.instructionButton.setOnClickListener {
            InfoDialogClickListener(it,requireContext())
        }

        binding.vkButton.setOnClickListener {
            InfoDialogClickListener(it,requireContext())
        }

        binding.policyButton.setOnClickListener {
            InfoDialogClickListener(it,requireContext())
        }


    }
}
