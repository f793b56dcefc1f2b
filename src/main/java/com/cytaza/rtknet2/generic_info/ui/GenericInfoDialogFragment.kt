package com.cytaza.rtknet2.generic_info.ui

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import databinding.GenericInfoBinding
import genericinfo.ConfigViewModel
import app.ggs.ui.DispatchFunction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GenericInfoDialogFragment : BaseSmallFragment<GenericInfoBinding>(
    GenericInfoBinding::inflate
) {
    /**
     * The fragment arguments bundle is passed to the view model as its creation parameter.
     */
    private val viewModel: ConfigViewModel by viewModel {
        parametersOf(requireArguments().getSerializable("arg_obj"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // DispatchFunction 6 fills the title, subtitle, the four lines and the action button.
        DispatchFunction(6, binding, this).invoke(viewModel.args)
        // DispatchFunction shows all four lines; only the Settings info fills them, so empty ones go.
        for (line in listOf(binding.line1View, binding.line2View, binding.line3View, binding.line4View)) {
            if (line.text.isNullOrEmpty()) line.visibility = View.GONE
        }
    }
}
