package com.cytaza.rtknet2.presentation.ui.userport

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import userportbinding.UserPortBinding
import userportvm.UserPortViewModel

class UserPortDialogFragment :
    BaseFullScreenFragment<UserPortBinding>(UserPortBinding::inflate) {

    private val viewModel: UserPortViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read before the base class sets up the view, so the base must have
        // inflated it by this point.
        val views = binding!!
        super.onViewCreated(view, savedInstanceState)

        views.header.title.text = getString(R.string.dashboard_your_port)

        // Load the port only once; later the cached value is shown
        if (viewModel.pointDetails.value == null) {
            // Assumes the host is always MainActivity; any other host throws a ClassCastException
            // here.
            val coordinates = (activity as MainActivity).getCurrentLocation()
            viewModel.fetchUserPort(coordinates)
        }

        // Observed with the fragment itself, not viewLifecycleOwner, so the observer lives as long
        // as the fragment; the null-safe binding reads cover the time after the view is gone.
        viewModel.pointDetails.observe(this) { details ->
            binding?.let {
                    binding -> TabletHeader.bind(binding.header, details.toPointMapUIItem(), true)
            }

            binding?.port?.let {
                PortDetailsBinder.bindFrequency(details, it)
                PortDetailsBinder.bindBandwidth(details, it)
                PortDetailsBinder.bindCaster(details, it)
                PortDetailsBinder.bindDistance(details, it)
                PortDetailsBinder.bindVendor(details, it)
                PortDetailsBinder.bindProviderLinks(details, it)
            }
            binding?.headerControls?.let {
                PointDetailsBinder.bindButtons(details, it)
            }
        }

        views.confirmButton.setOnClickListener {
            if (!Geolocation.isLocationEnabled(requireActivity())) {
                (requireActivity() as MainActivity).showEnableLocationDialog()
            } else {
                // With no loaded details the dialog still closes without changing the station.
                viewModel.pointDetails.value?.details?.let {
                    (requireActivity() as MainActivity).changeChosenStation(it.toStationTableItem())
                }
                dismiss()
            }
        }

        views.dismissButton.setOnClickListener {
            dismiss()
        }
    }
}
