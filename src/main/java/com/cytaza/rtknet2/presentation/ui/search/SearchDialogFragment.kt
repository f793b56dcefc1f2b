/*
 * A full-screen place search. The back, map, list, info and clear buttons and the search input
 * each pass their click to a new SearchClickListener. Text typed into the input goes to a
 * SearchTextWatcher. Results arrive through searchDeferred and replace the explore placeholder
 * with a list. Choosing a place moves and marks the map, then dismisses. The coordinates button
 * swaps this dialog for the coordinate search.
 */
package com.cytaza.rtknet2.presentation.ui.search

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.databinding.SearchDialogBinding
import android.location.Address
import app.quaveto.ui.MultiTypeListAdapter
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.osmdroid.util.GeoPoint
import drawables.getDrawableCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.SearchClickListener
import search.SearchViewModel
import utils.setupClearButtonWithAction
import app.quaveto.ui.SearchTextWatcher
import com.cytaza.rtknet2.presentation.ui.coordinatesearch.CoordinateSearchDialogFragment

class SearchDialogFragment: BaseFullScreenFragment<SearchDialogBinding>(
    SearchDialogBinding::inflate) {

    val viewModel by viewModel<SearchViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All six views are wired the same way; only the clicked view passed in differs, so any
        // difference in what happens depends on that view.
        binding.backButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity()).onClick(it)
        }

        binding.mapButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity()).onClick(it)
        }


        binding.listButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity()).onClick(it)
        }


        binding.infoButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity()).onClick(it)
        }


        binding.clearButton.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity()).onClick(it)
        }


        binding.searchInput.setOnClickListener {
            SearchClickListener(clickedView = it,activity = requireActivity()).onClick(it)
        }


        // Typed coordinates have their own search: it opens over the map in place of this one.
        binding.coordinatesButton.setOnClickListener {
            // The coordinate search is shown on the parent manager before dismissing, so it stays
            // open after this dialog closes.
            CoordinateSearchDialogFragment().show(parentFragmentManager, "coordinateSearch")
            dismiss()
        }

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 3))

        binding.searchInput.setupClearButtonWithAction()

        // The starting state before any search: results are hidden and the explore placeholder is
        // shown.
        binding.resultsList.visibility = View.GONE
        binding.backButton.visibility = View.VISIBLE
        binding.placeholderContainer.visibility = View.VISIBLE
        binding.hintView.visibility = View.VISIBLE

        binding.placeholderText.text =  getString(R.string.explore)
        binding.placeholderImage.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_explore))

        viewModel.searchDeferred.observe(this) {
            // Found places replace the explore placeholder (or it says nothing was found).
            val places = it ?: return@observe
            // The observer is tied to the fragment, not its view, so it can fire after the view is
            // gone; binding must not be touched then.
            if (view == null) return@observe
            // Every result builds a new adapter. A tapped item is cast to Address, so an item of
            // any other type would throw there.
            binding.resultsList.adapter = MultiTypeListAdapter(places, { place -> showPlace(place as Address) }, 6)
            // An empty result hides the list and shows the placeholder with the no-places text. A
            // non-empty result does the reverse and leaves the placeholder text unchanged.
            binding.resultsList.visibility = if (places.isEmpty()) View.GONE else View.VISIBLE
            binding.placeholderContainer.visibility = if (places.isEmpty()) View.VISIBLE else View.GONE
            if (places.isEmpty()) binding.placeholderText.text = getString(R.string.no_places_found)
        }

    }

    /** A found place (ActionClickListener 18): the map moves there and marks it. */
    fun showPlace(place: Address) {
        // Only latitude and longitude are taken from the Address.
        val point = GeoPoint(place.latitude, place.longitude)
        (activity as? MainActivity)?.moveMapTo(point, false)
        (activity as? MainActivity)?.showSearchResult(point)
        // The dialog closes only after the map has been moved and marked.
        dismiss()
    }
}
