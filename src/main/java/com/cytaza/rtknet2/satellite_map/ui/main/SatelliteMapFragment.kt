/*
 * Shows a full-screen satellite map and wires its header and buttons once the view exists. The
 * SatelliteLoader is built from the arg_lat and arg_lon arguments and observed for the view's
 * lifetime; each emission goes to a new SatelliteMapCallback bound to this fragment and its
 * binding.
 */
package com.cytaza.rtknet2.satellite_map.ui.main

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment

import databinding.SatelliteMapBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.satellite.ui.SatelliteAdapter
import app.satellite.ui.SatelliteLoader
import app.satellite.ui.ActionClickListener
import app.satellite.ui.SatelliteMapCallback
import app.ui.animation.ClickDispatcher
import org.koin.core.parameter.parametersOf

class SatelliteMapFragment : BaseFullScreenFragment<SatelliteMapBinding>(SatelliteMapBinding::inflate) {

    /**
     * Koin builds it on the first .value read, in onViewCreated. requireArguments throws if the
     * fragment has no arguments, and a missing key reads as 0.0.
     */
    val viewModel: Lazy<SatelliteLoader> = viewModel {
        parametersOf(requireArguments().getDouble("arg_lat"), requireArguments().getDouble("arg_lon"))
    }

    internal lateinit var satelliteAdapter: SatelliteAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.titleView.text = getString(R.string.satellite_map)
        binding.header.backButton.isVisible = true
        binding.header.backButton.setOnClickListener { dismiss() }

        // The close button exists only in some layout variants
        binding.closeButton?.setOnClickListener {
            binding.infoPanel.isVisible = false
            setControlsVisible(true)
        }
        setControlsVisible(true)

        // Bound to viewLifecycleOwner, so each recreated view gets its own observer and the
        // previous one stops receiving.
        viewModel.value.liveData.observe(viewLifecycleOwner) { SatelliteMapCallback(this, binding)(it) }
        viewModel.value.loadSatellites()
        // The rotation toggle (north up / turn with the compass) and the info dialog.
        binding.rotationButton.setOnClickListener(ActionClickListener(0, this, binding))
        binding.infoButton.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Passing true hides the top, bottom, zoom and info panels and shows only showControlsButton;
     * false does the reverse.
     */
    internal fun setControlsVisible(visible: Boolean) {
        binding.topPanel.isVisible = !visible
        binding.bottomPanel.isVisible = !visible
        binding.showControlsButton.isVisible = visible
        binding.zoomPanel.isVisible = !visible
        binding.infoPanel.isVisible = !visible
    }
}
