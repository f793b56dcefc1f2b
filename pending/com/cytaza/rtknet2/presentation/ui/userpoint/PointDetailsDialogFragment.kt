package com.cytaza.rtknet2.presentation.ui.userpoint

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.presentation.ui.MainActivity
import databinding.PointDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.point.RemovePointViewModel

class PointDetailsDialogFragment :
    BaseSmallFragment<PointDetailsBinding>(PointDetailsBinding::inflate) {
    var selectedPoint: UserPoint? = null

    private val viewModel by viewModel<RemovePointViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The point must be assigned before the view is created, because it is passed to the view
        // model here, once.
        viewModel.setArgDetails(selectedPoint)
        viewModel.resultLiveData.observe(this) { event ->
            when (event) {
                RemovePointViewModel.REMOVE_EVENT -> {
                    viewModel.removePoint()
                }
                RemovePointViewModel.CLOSE_EVENT -> {
                    findNavController().popBackStack()
                }
            }
        }
    }
    override fun onPause() {
        (activity as MainActivity).onPointDialogClosed()
        super.onPause()
    }

}
