package com.cytaza.rtknet2.converters.ui.degrees

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.satellite.ui.ActionClickListener
import ddms.ui.DdDmsDialogAction
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.DialogDdDmsBinding
import degreeconverter.DdDmsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DialogUtils

/**
 * Shows the decimal and degrees-minutes-seconds converter.
 */
class DdDmsDialogFragment : BaseFullScreenFragment<DialogDdDmsBinding>(DialogDdDmsBinding::inflate) {

    /** Read by ActionClickListener 20, which fills the results. */
    val viewModelLazy = viewModel<DdDmsViewModel>()
    private val viewModel: DdDmsViewModel by viewModelLazy

    /** Window style applied before a tapped value is copied (DdDmsDialogAction). */
    val windowStyle = 0

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.toolbarTitleTv.text = getString(R.string.dddms_s)

        binding.butBack.setOnClickListener {
            dismiss()
        }

        DialogUtils.setupTextView(binding.infoTv)

        // The convert button reads the typed values (ActionClickListener 20); the rows shown come
        // from the view model's results, and a tapped row copies its value (DdDmsDialogAction).
        binding.convertButton.setOnClickListener(ActionClickListener(20, this, binding))
        viewModel.results.observe(this, DdDmsDialogAction(this, 0))

        viewModel.state.observe(this) {
            // Back stays disabled while the view model state is below zero.
            binding.butBack.isEnabled = it > -1
        }
    }

}
