/*
 * Runs a full-screen search dialog: it opens the keyboard on the search field and picks between an
 * empty-state layout and a result layout from the view model's current result. It then passes the
 * search button click and the view model's result and status changes to listener and observer
 * objects, each given this fragment and its binding. showResults and showEmptyState set the two
 * view states.
 */
package com.cytaza.rtknet2.presentation.ui.epsg

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.EpsgDialogBinding
import app.epsg.ui.EpsgDialogClickListener
import app.epsg.ui.EpsgDialogObserver
import epsg.EpsgViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.showKeyboard

class EPSGDialogFragment : BaseFullScreenFragment<EpsgDialogBinding>(EpsgDialogBinding::inflate) {

    val viewModel: EpsgViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = getString(R.string.display_ggs_details_a)
        showKeyboard(binding.searchInput)
        //Setup Views
        if (viewModel.result.value.isNullOrEmpty()) showEmptyState() else showResults()
        binding.searchButton.setOnClickListener(EpsgDialogClickListener(binding, this, 0))
        // Both LiveData are observed with the fragment as lifecycle owner, not viewLifecycleOwner.
        viewModel.result.observe(this, EpsgDialogObserver(this, binding))
        viewModel.status.observe(this, EpsgDialogObserver(binding, this))
    }

    /**
     * Leaves the progress bar and empty image as they are and hides only the empty layout around
     * them.
     */
    fun showResults() {
        binding.emptyLayout.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE
        binding.resultTitle.visibility = View.VISIBLE
        binding.resultText.visibility = View.VISIBLE
    }

    /**
     * Rewrites the empty text on each call and hides the progress bar along with the result views.
     */
    fun showEmptyState() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.emptyImage.visibility = View.VISIBLE
        binding.emptyText.text = getString(R.string.no_search_crs)
        binding.progressBar.visibility = View.GONE

        binding.resultLayout.visibility = View.GONE
        binding.resultText.visibility = View.GONE
        binding.resultTitle.visibility = View.GONE
    }
}
