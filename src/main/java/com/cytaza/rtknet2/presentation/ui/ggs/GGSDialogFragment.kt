/*
 * Shows a small dialog for one GGS entry. Koin builds the view model with the serializable
 * "ggs_arg" argument as its parameter. Each ggsInfo value goes to a new GgsFunction together with
 * the "fav_ggs_arg" flag. Both arguments must be in the arguments bundle, since requireArguments
 * throws without one.
 */
package com.cytaza.rtknet2.presentation.ui.ggs

import android.os.Bundle
import android.view.View
import app.ggs.ui.GgsFunction
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.databinding.DialogGgsDetailsBinding as GgsDialogBinding
import app.ggs.list.GgsNameViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.displaySnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GGSDialogFragment : BaseSmallFragment<GgsDialogBinding>(GgsDialogBinding::inflate) {

    /**
     * The parameter is read when the lazy view model is first accessed, which here is in
     * onViewCreated.
     */
    val viewModel: GgsNameViewModel by viewModel { parametersOf(requireArguments().getSerializable("ggs_arg")) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isFavourite = requireArguments().getBoolean("fav_ggs_arg")
        // Observed with viewLifecycleOwner, so updates stop when the dialog's view is destroyed.
        viewModel.ggsInfo.observe(viewLifecycleOwner) { GgsFunction(this, isFavourite).invoke(it) }
    }

    fun showSnackbar(message: String) {
        val context = requireContext()
        val view = dialog?.window?.decorView
        // The dialog and its window must exist when this runs, because the decor view is
        // force-unwrapped.
        displaySnackbar(message, context, view!!, 2131362379, null, null, -1)
    }

    /** The same snackbar under the name ClickDispatcher 7 calls. */
    fun showMessage(message: String) = showSnackbar(message)

}
