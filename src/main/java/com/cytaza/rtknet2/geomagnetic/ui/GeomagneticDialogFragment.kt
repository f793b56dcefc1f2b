/*
 * Full-screen dialog that shows geomagnetic forecasts. It observes the view model's forecasts for
 * as long as the view exists, passes each emitted value to a UiCallback, wires the close button to
 * a click dispatcher and sets the title text.
 */
package com.cytaza.rtknet2.geomagnetic.ui

import android.os.Bundle
import android.view.View
import app.ui.callbacks.UiCallback
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import app.geomagnetic.ForecastViewModel
import geomagneticbinding.DialogGeomagneticBinding
import app.ui.animation.ClickDispatcher as ViewClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeomagneticDialogFragment :
    BaseFullScreenFragment<DialogGeomagneticBinding>(DialogGeomagneticBinding::inflate) {

    private val viewModel: ForecastViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // getUiCallback() is called inside the lambda, so each emission is handled by a newly
        // built UiCallback with index 5.
        viewModel.forecasts.observe(
            viewLifecycleOwner,
            { getUiCallback()(it) }
        )

        close.setOnClickListener(ViewClickListener(this@GeomagneticDialogFragment, 2))

        title.title.text = getString(R.string.geomagnetic)
    }

    private fun getUiCallback() = UiCallback(this, 5)
}
