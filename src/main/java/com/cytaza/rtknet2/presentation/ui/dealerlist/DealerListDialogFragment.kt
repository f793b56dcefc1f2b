/*
 * Shows a full-screen list of dealers loaded for the host activity's current location. A progress
 * bar replaces the list until the first emission of dealers. Each emission is handed to a
 * DealerListCallback, after which the list is shown. The sort button only asks the view model to
 * toggle the order; the reordered list arrives through the same observer.
 */
package com.cytaza.rtknet2.presentation.ui.dealerlist

import android.os.Bundle
import android.view.View
import bindings.DialogDealerListBinding
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import dealers.DealerViewModel
import app.dealer.DealerListCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class DealerListDialogFragment : BaseFullScreenFragment<DialogDealerListBinding>({ inflater, parent, attach ->
    DialogDealerListBinding.inflate(inflater, parent, attach)
}) {
    private val viewModel: DealerViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            super.onViewCreated(view, savedInstanceState)
            progressBar.visibility = View.VISIBLE
            rvDealers.visibility = View.GONE
            header.tvTitle.text = getString(2131886540)
            // Loading starts again on every view creation, and the cast throws if the activity is
            // not a MainActivity.
            viewModel.loadDealers((activity as MainActivity).currentLocation())
            btnBack.setOnClickListener { dismiss() }
            btnSort.setOnClickListener { viewModel.toggleSort() }
            // A new DealerListCallback is created for every emission.
            viewModel.dealers.observe(this@DealerListDialogFragment) { DealerListCallback(this@DealerListDialogFragment, 0).invoke(it)
                progressBar.visibility = View.GONE
                rvDealers.visibility = View.VISIBLE
            }
        }
    }
}
