/*
 * Full-screen coordinate search dialog. Five buttons share CoordinateSearchClickListener and are
 * told apart by indices 0 to 4, and text typed into enterValue goes to a SearchTextWatcher with
 * index 1. Setup removes the map button from the product data section, shows the coordinate and
 * search controls, and sets the prompt title and icon. It then observes the view model's result
 * and error through two CoordinateSearchCallback instances, with indices 0 and 1.
 */
package com.cytaza.rtknet2.presentation.ui.coordinatesearch

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import coordinatesearch.CoordinateSearchCallback
import coordinatesearch.CoordinateSearchClickListener
import coordinatesearch.CoordinateSearchViewModel
import com.cytaza.rtknet2.databinding.DialogCoordinateSearchBinding
import drawables.loadDrawable
import extensions.focusInput
import app.quaveto.ui.SearchTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoordinateSearchDialogFragment :
    BaseFullScreenFragment<DialogCoordinateSearchBinding>(DialogCoordinateSearchBinding::inflate) {

    val viewModel by viewModel<CoordinateSearchViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.getCoordinates.setOnClickListener(CoordinateSearchClickListener(this, 0))

        binding.openMap.setOnClickListener(CoordinateSearchClickListener(this, 1))

        binding.unloadSearch.setOnClickListener(CoordinateSearchClickListener(this, 2))

        binding.searchCloseButton.setOnClickListener(CoordinateSearchClickListener(this, 3))

        binding.lookForPoint.setOnClickListener(CoordinateSearchClickListener(this, 4))

        binding.enterValue.addTextChangedListener(SearchTextWatcher(this, 1))
        binding.enterValue.focusInput()

        with(binding) {
            // GONE removes the map button from the layout entirely, while INVISIBLE would still
            // keep its space.
            includeProductData.searchOnMap.setVisibility(View.GONE)
            getCoordinates.isVisible = true
            searchQlf.isVisible = true
            findQlf.isVisible = true
            enterValueTitle.text = getString(R.string.search_enter_title)
            // The icon is looked up by a raw numeric resource id, not by an R.drawable name.
            searchImage.setImageDrawable(loadDrawable(requireContext(), 2131231001))
        }

        viewModel.result.observe(this, CoordinateSearchCallback(this, 0))
        viewModel.error.observe(this, CoordinateSearchCallback(this, 1))
    }
}
