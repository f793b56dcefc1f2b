/*
 * Small dialog that shows office details. A caller may set geodetikaOffices before the view is
 * created, and onViewCreated then pushes it into the view model's LiveData, whose observer passes
 * each value to a UiCallback. openUrl asks the view model to open a link and then changes the
 * flags of the dialog window.
 */
package com.cytaza.rtknet2.office_details.ui

import android.os.Bundle
import android.view.View
import app.ui.callbacks.UiCallback
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import extensions.changeFlags
import officebinding.DialogDetailsOfficeBinding
import officedetails.DataViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailsOfficeDialogFragment :
    BaseSmallFragment<DialogDetailsOfficeBinding>(DialogDetailsOfficeBinding::inflate) {

    private val viewModel: DataViewModel by viewModel()
    var geodetikaOffices: GeodetikaOffices? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            // The value is set before the observer is added, so the observer gets it as soon as
            // the view lifecycle is active. If the field is still null, officesLiveData keeps
            // whatever value it already held.
            geodetikaOffices?.also { officesLiveData.value = it }

            officesLiveData.observe(viewLifecycleOwner) { getUiCallback()(it) }
        }
    }

    private fun getUiCallback() = UiCallback(this, 6)

    fun openUrl(url: String) {
        viewModel.openUrlInBrowser(url)
        dialog?.window.changeFlags(requireContext())
    }
}
