/*
 * Small sheet that shows one user point and offers its removal. The caller sets selectedPoint
 * before the view is created; it goes to RemovePointViewModel and, if present, is rendered through
 * UiCallback. resultLiveData then chooses between removing and dismissing, and each pause tells
 * MainActivity the point dialog closed.
 */
package com.cytaza.rtknet2.presentation.ui.userpoint

import android.os.Bundle
import android.view.View
import app.ui.callbacks.UiCallback
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.databinding.PointDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.point.RemovePointViewModel

class PointDetailsDialogFragment :
    BaseSmallFragment<PointDetailsBinding>(PointDetailsBinding::inflate) {
    var selectedPoint: UserPoint? = null

    val removePointViewModel: Lazy<RemovePointViewModel> = viewModel()

    /** The view model itself; UiCallback 15 reads the lazy [removePointViewModel]. */
    val viewModel: RemovePointViewModel by removePointViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null point is still handed to the view model; only the rendering below is skipped.
        viewModel.setArgDetails(selectedPoint)
        // Fills icon, name, coordinates and description and wires the buttons.
        selectedPoint?.let { UiCallback(this, 15).invoke(it) }
        // REMOVE_EVENT removes the point but leaves the sheet open; only CLOSE_EVENT dismisses it,
        // and other values are ignored.
        viewModel.resultLiveData.observe(this) { event ->
            when (event) {
                RemovePointViewModel.REMOVE_EVENT -> {
                    viewModel.removePoint()
                }
                RemovePointViewModel.CLOSE_EVENT -> {
                    dismiss()
                }
            }
        }
    }
    /**
     * Runs on every pause, not just on dismissal, and throws if the host activity is not a
     * MainActivity.
     */
    override fun onPause() {
        (activity as MainActivity).onPointDialogClosed()
        super.onPause()
    }

}
