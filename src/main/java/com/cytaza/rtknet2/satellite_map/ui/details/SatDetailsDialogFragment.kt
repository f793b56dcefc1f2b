/*
 * Shows one satellite's details in a small sheet: the serialized details from the fragment
 * arguments seed the ViewModel, and each emission of its details is drawn by UiCallback.
 */
package com.cytaza.rtknet2.satellite_map.ui.details

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import satbinding.SatDetailsBinding
import app.ui.callbacks.SatDetailsViewModel
import app.ui.callbacks.UiCallback

class SatDetailsDialogFragment :
    BaseSmallFragment<SatDetailsBinding>(SatDetailsBinding::inflate) {

    private val viewModel: SatDetailsViewModel by viewModel {
        // requireArguments throws if the fragment was created without arguments.
        parametersOf(requireArguments().getSerializable("satellite_details"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.details.observe(viewLifecycleOwner) { UiCallback(this, 0)(it) }
    }
}
