package com.cytaza.rtknet2.presentation.ui.list

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.ListDialogBinding
import drawables.getDrawableCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stations.BaseStationsViewModel
import app.stations.ListFilter
import list.StationsAdapter
import list.StationsCallback
import list.loadStations
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListDialogFragment: BaseFullScreenFragment<ListDialogBinding>(ListDialogBinding::inflate) {

    /**
     * Must be set before the view is created, since onViewCreated passes it to the view model
     * once; null is passed on as it is.
     */
    var state: ListFilter? = null

    private val viewModel by viewModel<BaseStationsViewModel>()


    fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().setState(state)

        // Each new closest-station list replaces the whole adapter rather than updating the old
        // one.
        getViewModel().closestStation.observe(this) {
            setupAdapter(it)
        }

        lifecycleScope.launch(Dispatchers.Main) {

            loadStations(context = requireContext())

        }
    }

    fun setupAdapter(list: List<*>): Unit? {

        // Pinned stations are read once per rebuild, so a pin change appears only when the next
        // list arrives.
        val pinned = getViewModel().pinnedStations.value ?: emptyList()

        val recyclerView = binding.recyclerView
        recyclerView.adapter = StationsAdapter(
            list = list,clickList = pinned,
            onPinClickListener =  StationsCallback.OnPinClickListener {
                getViewModel().onPinStation(it)
            },
            onItemClickListener =  StationsCallback.OnItemClickListener {
                getViewModel().navigateToDetails(it)
            }

        )

        // Returns null only if no adapter is set, which cannot happen right after the assignment
        // above.
        return recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * A non-empty list hides the state view and clears its text and image; an empty one shows the
     * message and icon that match the filter, with any filter other than PINNED or SUSPENDED using
     * the local-stations text.
     */
    fun showEmptyState(list: List<*>,state: ListFilter) {
        binding.stateView.visibility = View.VISIBLE

        val text: String
        val drawable: Drawable?
        when(state) {
            ListFilter.PINNED -> {
                if (list.isEmpty()) {
                    text =  getString(R.string.your_list)
                    drawable = requireContext().getDrawableCompat(R.drawable.ic_pin)
                } else {
                    hideLoading()
                    text = ""
                    drawable = null
                }
            }
            ListFilter.SUSPENDED -> {
                if (list.isEmpty()) {
                    text =  getString(R.string.suspended)
                    drawable = requireContext().getDrawableCompat(R.drawable.ic_suspended)
                } else {
                    hideLoading()
                    text = ""
                    drawable = null
                }
            }
            else -> {
                if (list.isEmpty()) {
                    text =  getString(R.string.your_stations)
                    drawable = requireContext().getDrawableCompat(R.drawable.ic_local)
                } else {
                    hideLoading()
                    text = ""
                    drawable = null
                }
            }
        }
        binding.emptyText.text = text
        binding.emptyImage.setImageDrawable(drawable)
    }
    fun hideLoading() {
        binding.stateView.visibility = View.GONE
    }
}
