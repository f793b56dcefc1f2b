package com.cytaza.rtknet2.presentation.ui.userport

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.cytaza.rtknet2.databinding.UserPortBinding
import app.ui.callbacks.UiCallback
import userbases.UserBasesViewModel as UserPortViewModel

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
            // UiCallback's last branch lists the mount points and says they are sorted by distance.
            if (this@UserPortDialogFragment.view != null) UiCallback(this@UserPortDialogFragment, 17).invoke(details)
        }

        views.confirmButton.setOnClickListener {
            // Reads the caster's table again for the current location.
            viewModel.fetchUserPort((activity as? MainActivity)?.getCurrentLocation())
        }

        views.dismissButton.setOnClickListener {
            dismiss()
        }
    }
}
