package com.cytaza.rtknet2.presentation.ui.search

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.SearchDialogBinding
import drawables.getDrawableCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.SearchClickListener
import search.SearchViewModel
import utils.setupClearButtonWithAction
import app.quaveto.ui.SearchTextWatcher

class SearchDialogFragment: BaseFullScreenFragment<SearchDialogBinding>(
    SearchDialogBinding::inflate) {

    private val viewModel by viewModel<SearchViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            // Every control passes its own view to SearchClickListener, which picks the action
            // from the clicked view.
            SearchClickListener(clickedView = it,activity = requireActivity())
        }

        binding.mapButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity())
        }


        binding.listButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity())
        }


        binding.infoButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity())
        }


        binding.clearButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity())
        }


        binding.searchInput.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity())
        }


        // The watcher gets the fragment itself, so typing can reach this fragment's views and view
        // model.
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        binding.searchInput.setupClearButtonWithAction()

        // Start in the explore state: results hidden, placeholder and hint shown until a search is
        // run.
        binding.resultsList.visibility = View.GONE
        binding.backButton.visibility = View.VISIBLE
        binding.placeholderContainer.visibility = View.VISIBLE
        binding.hintView.visibility = View.VISIBLE

        binding.placeholderText.text =  getString(R.string.explore)
        binding.placeholderImage.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_explore))

        // The empty observer keeps the deferred search live for as long as this fragment is.
        viewModel.searchDeferred.observe(this) {
        }

    }
}
