/*
 * A full-screen news dialog that sets its toolbar title and hands each value of NewsViewModel.news
 * to a UiCallback built from this fragment and the number 11.
 */
package com.cytaza.rtknet2.presentation.ui.news

import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.NewsDialogBinding
import news.NewsViewModel
import app.ui.callbacks.UiCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsDialogFragment: BaseFullScreenFragment<NewsDialogBinding>(NewsDialogBinding::inflate) {

    private val viewModel by viewModel<NewsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title.text = getString(R.string.news)

        // A new UiCallback is built for every emission and invoked at once with the value.
        viewModel.news.observe(this) { UiCallback(this, 11)(it) }

    }
}
