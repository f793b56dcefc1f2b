package com.cytaza.rtknet2.satellite_map.ui.main

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment

import databinding.SatelliteMapBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import q0.t_2

import app.satellite.ui.SatelliteAdapter
import app.satellite.ui.SatelliteLoader

class SatelliteMapFragment : BaseFullScreenFragment<SatelliteMapBinding>(SatelliteMapBinding::inflate) {

    private val viewModel by viewModel<SatelliteLoader>()

    private lateinit var uiState: SatelliteAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // t_2(0) is applied to the top panel before any visibility is set.
        t_2(0).a(binding.topPanel)

        binding.header.titleView.text = getString(R.string.satellite_map)
        binding.header.backButton.isVisible = true
        binding.header.backButton.setOnClickListener { navigateUp() }

        // The close button exists only in some layout variants
        binding.closeButton?.setOnClickListener {
            binding.infoPanel.isVisible = false
            setControlsVisible(true)
        }
        setControlsVisible(true)

        // Each new satellite list switches the panels on and hides the show-controls button before
        // the view draws it. The observer is tied to the view lifecycle, so it stops when the view
        // is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner) { satellites ->
            setControlsVisible(false)
            binding.satelliteView.setSatellites(satellites)
        }
        viewModel.loadSatellites()
    }

    /**
     * Here `visible` means the show-controls button is visible. All panels get the opposite state,
     * so true hides the top, bottom, zoom and info panels.
     */
    private fun setControlsVisible(visible: Boolean) {
        binding.topPanel.isVisible = !visible
        binding.bottomPanel.isVisible = !visible
        binding.showControlsButton.isVisible = visible
        binding.zoomPanel.isVisible = !visible
        binding.infoPanel.isVisible = !visible
    }
}
