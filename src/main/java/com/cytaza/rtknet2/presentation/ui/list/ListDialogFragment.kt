/*
 * A full-screen list of base stations driven by BaseStationsViewModel. onViewCreated stores the
 * chosen filter in the view model and observes the stations LiveData. Each emission goes through
 * showFiltered, which narrows the list by the filter, updates the empty-state view and builds a
 * new adapter. It also replaces the search field's watcher and rebinds the favourites button. The
 * view model's filter and the single filterWatcher are the state shared between calls. Tapping a
 * row moves the map, opens the station's details and dismisses this dialog.
 */
package com.cytaza.rtknet2.presentation.ui.list

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.databinding.ListDialogBinding
import drawables.getDrawableCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stations.BaseStationsViewModel
import app.stations.ListFilter
import app.stations.StationsAdapter
import app.stations.StationFilterWatcher
import app.satellite.ui.ActionClickListener
import androidx.core.os.bundleOf
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListDialogFragment: BaseFullScreenFragment<ListDialogBinding>(ListDialogBinding::inflate) {

    /**
     * Set before the view is created; it is read once in onViewCreated, where null means
     * ListFilter.Regular.
     */
    var state: ListFilter? = null

    /**
     * The property alone would produce a JVM getter named getViewModel, which would clash with the
     * function below, so its getter is renamed.
     */
    @get:JvmName("stationsViewModel") val viewModel by viewModel<BaseStationsViewModel>()


    fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter has to be set before observing, because showFiltered reads it and LiveData
        // can deliver a value it already holds as soon as the observer is added.
        getViewModel().filter.value = state ?: ListFilter.Regular

        getViewModel().stationsLiveData.observe(viewLifecycleOwner) {
            showFiltered(it)
        }
    }

    /**
     * Builds a new adapter on every call. filterIsInstance drops any element that is not a
     * BaseStations. A row tap goes to openStation, and a favourite toggle goes to the view model.
     */
    fun setupAdapter(list: List<*>): Unit? {


        val recyclerView = binding.recyclerView
        recyclerView.adapter = StationsAdapter(
            list.filterIsInstance<BaseStations>(), ::openStation,
            { station, favourite -> getViewModel().changeFavourite(station, favourite) }

        )

        return recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * The state view is first made visible. A non-empty list hides it again and blanks the text
     * and image. An empty list picks its message and icon by filter; for example, Offline with no
     * stations shows the suspended text with ic_suspended.
     */
    fun showEmptyState(list: List<*>,state: ListFilter) {
        binding.stateView.visibility = View.VISIBLE

        val text: String
        val drawable: Drawable?
        when(state) {
            ListFilter.Favourites -> {
                if (list.isEmpty()) {
                    text =  getString(R.string.your_list)
                    drawable = requireContext().getDrawableCompat(R.drawable.ic_pin)
                } else {
                    hideLoading()
                    text = ""
                    drawable = null
                }
            }
            ListFilter.Offline -> {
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

    /** ActionClickListener 14 calls the two steps of a refresh by these names. */
    fun showStations(list: List<*>) = setupAdapter(list)

    fun updateFilter(list: List<*>, state: ListFilter) = showEmptyState(list, state)

    /**
     * Keeps the current watcher so it can be removed before a new one is added; otherwise every
     * emission would stack another watcher, holding an older list, on the search field.
     */
    private var filterWatcher: StationFilterWatcher? = null

    /**
     * Shows a loaded list through the current filter: favourites, offline stations (admin) or all.
     * The search field and the favourites toggle then work on this list.
     */
    fun showFiltered(stations: List<BaseStations>) {
        // A null filter value is treated as Regular, the same as in onViewCreated.
        val filter = getViewModel().filter.value ?: ListFilter.Regular
        val shown = when (filter) {
            ListFilter.Favourites -> getViewModel().filterFavourites(stations)
            // Offline keeps only the stations whose statusBS is false.
            ListFilter.Offline -> stations.filter { !it.statusBS }
            else -> stations
        }
        // The empty state is judged on the narrowed list. Ten stations with none marked as
        // favourite still show the favourites message.
        showEmptyState(shown, filter)
        setupAdapter(shown)
        filterWatcher?.let { binding.searchInput.removeTextChangedListener(it) }
        // The watcher gets the narrowed list, so a search only searches what the filter shows.
        filterWatcher = StationFilterWatcher(binding, shown, this).also {
            binding.searchInput.addTextChangedListener(it)
        }
        // The favourites button gets the unfiltered stations and is rebound on every emission.
        binding.favouritesButton.setOnClickListener(ActionClickListener(14, this, stations))
    }

    /** A row moves the map to the station and opens its details over the map. */
    fun openStation(station: BaseStations) {
        (activity as? MainActivity)?.showOnMap(station.coordinatesBS, true)
        // The station is passed as the "arg_base_station" argument, which requires BaseStations to
        // be a type bundleOf accepts. The details dialog is shown on the parent manager, so
        // dismissing this dialog does not take it away.
        DetailsDialogFragment().apply {
            arguments = bundleOf("arg_base_station" to station)
        }.show(parentFragmentManager, "details")
        dismiss()
    }
}
