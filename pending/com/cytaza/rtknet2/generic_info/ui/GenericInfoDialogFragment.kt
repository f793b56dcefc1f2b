package com.cytaza.rtknet2.generic_info.ui

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import databinding.GenericInfoBinding
import genericinfo.ConfigViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GenericInfoDialogFragment : BaseSmallFragment<GenericInfoBinding>(
    GenericInfoBinding::inflate
) {
    /**
     * The fragment arguments bundle is passed to the view model as its creation parameter.
     */
    private val viewModel: ConfigViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Loading starts on every view creation, using the key held by the view model.
            viewModel.loader.load(viewModel.key)
            // Only the Lodas state fills the views; every other state leaves them unchanged.
            viewModel.liveData.observe(this@GenericInfoDialogFragment) { model: PointDetailsModel ->
                when (model) {
                    is PointDetailsModel.Lodas -> onModelLoaded(model)
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }



    private fun onModelLoaded(data: PointDetailsModel.Lodas) {
        with(binding) {
            shortLogin.text = data.details.shortLogin
            editPointDesc.setText(data.details.description)
            editPointName.setText(data.details.name)
            sendButton.setUrl(data)
            // The close button only dismisses the dialog; the edited name and description are not
            // read here.
            buttonClose.setOnClickListener {
                dismiss()
            }
            // Address, phone and email each go through setTextIfNotEmpty, so empty values are
            // handled apart from plain text.
            pointInfoAddress.setTextIfNotEmpty(data.details.address)
            pointInfoPhone.setTextIfNotEmpty(data.details.phone)
            pointInfoWebsite.setWebsiteText(data.details.website)
            pointInfoEmail.setTextIfNotEmpty(data.details.email)
        }
    }

}
