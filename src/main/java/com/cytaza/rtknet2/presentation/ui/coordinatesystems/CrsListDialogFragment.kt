/*
 * Shows a full-screen, searchable list of coordinate systems backed by CrsListViewModel. The list
 * is loaded only when the view model holds no systems yet, so a view model that survives view
 * recreation keeps its list. Two observers of systems then toggle the empty-state text and pass
 * each list to CrsListDialogListener. Every edit of the search field sends the whole current text
 * to search.
 */
package com.cytaza.rtknet2.presentation.ui.coordinatesystems

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import bindings.CrsListDialogBinding
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import coordinatesystems.CrsListDialogListener
import crs.CrsListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.hideKeyboard

class CrsListDialogFragment : BaseFullScreenFragment<CrsListDialogBinding>({
    inflater, parent, attach -> CrsListDialogBinding.inflate(inflater, parent, attach)
}) {
    val viewModel: CrsListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // super.onViewCreated runs inside the with block, before this fragment configures the
            // header views.
            super.onViewCreated(view, savedInstanceState)
            btnBack.visibility = View.VISIBLE
            btnClose.visibility = View.VISIBLE
            tvTitle.text = getString(2131886378)
            btnApply.visibility = View.GONE
            divider.visibility = View.GONE
            // A null list and an empty list both trigger a load.
            if (viewModel.systems.value.isNullOrEmpty()) {
                viewModel.load()
            }
            viewModel.systems.observe(this@CrsListDialogFragment) { systems ->
                tvEmpty.isVisible = systems.isNullOrEmpty()
            }
            viewModel.systems.observe(this@CrsListDialogFragment, CrsListDialogListener(this@CrsListDialogFragment, 0))
            etSearch.hideKeyboard()
            // search is called once per edit with the full field text, not just the changed part.
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewModel.search(s.toString())
                }
            })
        }
    }
}
