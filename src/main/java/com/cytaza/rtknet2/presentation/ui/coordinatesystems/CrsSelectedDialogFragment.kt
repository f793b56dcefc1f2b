/*
 * Shows the coordinate system the host chose, which the host must set through selectedSystem
 * before the view is created. The view model is initialised from that field. Its system, message
 * and text LiveData then drive the name label, snackbars and two CrsSelectedListener observers.
 * Snackbars are anchored to the dialog window's decor view.
 */
package com.cytaza.rtknet2.presentation.ui.coordinatesystems

import android.os.Bundle
import android.view.View
import bindings.CrsSelectedDialogBinding
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import coordinatesystems.CrsSelectedListener
import crs.CrsSelectedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.showSnackbar

class CrsSelectedDialogFragment :
    BaseSmallFragment<CrsSelectedDialogBinding>(CrsSelectedDialogBinding::inflate) {

    val viewModel: CrsSelectedViewModel by viewModel()

    @JvmField
    var selectedSystem: CoordinateSystem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            viewModel.apply {
                initialize(selectedSystem = selectedSystem)
            }
            with(viewModel) {
                system.observe(this@CrsSelectedDialogFragment) { system -> tvName.text = system.name }
                message.observe(this@CrsSelectedDialogFragment) { message -> showSnackbar(message) }
                // This listener takes the fragment and the binding in the opposite order from the
                // one registered on text.
                system.observe(this@CrsSelectedDialogFragment, CrsSelectedListener(this@CrsSelectedDialogFragment, binding))
                text.observe(this@CrsSelectedDialogFragment, CrsSelectedListener(binding, this@CrsSelectedDialogFragment))
            }
        }
    }

    /**
     * Delegates to the one-argument member showSnackbar below.
     */
    fun showMessage(message: String) = showSnackbar(message)

    fun showSnackbar(message: String) {
        // The seven-argument call resolves to the imported top-level showSnackbar, because the
        // member takes only one argument.
        showSnackbar(
            message,
            requireContext(),
            dialog?.window?.decorView!!,
            2131361905,
            null,
            null,
            -1,
        )
    }
}
