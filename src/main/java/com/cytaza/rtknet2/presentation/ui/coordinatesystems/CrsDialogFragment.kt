/*
 * Shows a small dialog for one coordinate reference system. The view model is initialised from the
 * description and overlay that the host sets on the two public fields before the view is created.
 * It loads more data on the IO dispatcher only when zoneCode differs from the empty string. While
 * the dialog is shown, the overlay's fill becomes translucent. When the view is destroyed, the
 * host drawer closes and the held overlay's fill becomes fully transparent. Pressing apply, or any
 * emission of the view model's result, dismisses the dialog.
 */
package com.cytaza.rtknet2.presentation.ui.coordinatesystems

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import bindings.CrsDialogBinding
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import app.ui.animation.ClickDispatcher
import coordinatesystems.CrsDialogListener
import crs.CrsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.map.items.AreaOverlay

class CrsDialogFragment : BaseSmallFragment<CrsDialogBinding>({
        inflater, parent, attach -> CrsDialogBinding.inflate(inflater, parent, attach)
    }) {
    val viewModel: CrsViewModel by viewModel()
    // Read only once, in onViewCreated, where it is passed to initialize; changing it later does
    // not reach the view model.
    var crsDescription: String? = null
    // onDestroyView resets the fill through this field rather than through viewModel.overlay, so
    // only the overlay set here gets its colour restored.
    var overlayHolder: AreaOverlay? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            viewModel.apply {
                initialize(crsDescription, overlayHolder)
                if (zoneCode != "") {
                    // load runs in viewModelScope, so it is tied to the view model's lifetime
                    // rather than to this view.
                    viewModelScope.launch(Dispatchers.IO) { load() }
                }
            }

            // Dim the selected overlay while the dialog is shown
            viewModel.overlay.value?.fillPaint?.color = Color.parseColor("#50000000")
            tvCrsName.text = viewModel.crsName.value ?: ""
            btnApply.setOnClickListener {
                dismiss()
            }
            btnBack.visibility = View.GONE
            btnClose.visibility = View.VISIBLE
            tvTitle.text = getString(2131886378)
            btnSearch.visibility = View.GONE
            divider.visibility = View.VISIBLE
            // Any emission of result closes the dialog, whatever its value.
            viewModel.result.observe(this@CrsDialogFragment) { dismiss() }
            viewModel.systems.observe(this@CrsDialogFragment, CrsDialogListener(this@CrsDialogFragment, 0))
            // The region's name opens its EPSG page.
            tvCrsName.setOnClickListener(ClickDispatcher(this@CrsDialogFragment, 5))
        }
    }

    override fun onDestroyView() {
        (activity as MainActivity).closeDrawer()
        overlayHolder?.fillPaint?.color = Color.parseColor("#00000000")
        super.onDestroyView()
    }
}
