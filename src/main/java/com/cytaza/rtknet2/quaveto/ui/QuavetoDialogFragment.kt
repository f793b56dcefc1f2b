/*
 * Full-screen list dialog. It loads quaveto entries once from the view model's use case, sorts
 * them by name and seeds two LiveData lists with the result, then observes quavetoLiveData through
 * a QuavetoDialogCallback. Typing in searchText goes to a SearchTextWatcher with index 0.
 */
package com.cytaza.rtknet2.quaveto.ui

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import extensions.focusInput
import app.quaveto.ui.GeoidViewModel
import app.quaveto.ui.QuavetoDialogCallback
import app.quaveto.ui.SearchTextWatcher
import geoidsbinding.DialogQuavetoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuavetoDialogFragment :
    BaseFullScreenFragment<DialogQuavetoBinding>(DialogQuavetoBinding::inflate) {

    val viewModel: GeoidViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // If execute() or its quaveto list is null, both lists are set to an empty list, so
            // they never hold null here. For example, names "b" and "a" come out ordered as "a",
            // "b".
            val sortedList = quavetoUseCase.execute()?.quaveto?.sortedBy { it.name }
            sortedQuaveto.value = sortedList ?: emptyList()
            searchQuaveto.value = sortedList ?: emptyList()

            quavetoLiveData.observe(this@QuavetoDialogFragment, getQuavetoDialogCallback())
        }
        with(title) {
            title.text = getString(R.string.quaveto)
        }
        searchText.addTextChangedListener(SearchTextWatcher(this@QuavetoDialogFragment, 0))
        searchText.focusInput()
    }

    private fun getQuavetoDialogCallback() = QuavetoDialogCallback(this, 0)
}
