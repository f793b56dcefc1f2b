/*
 * Receives flow values and acts by action, ignoring the emitted value. It casts target to the type
 * each action needs. Action 0 reloads base stations for the main activity. Actions 1, 3 and the
 * default re-emit a refresh event on a view model. Action 2 hides a details dialog's loading
 * indicator. Action 4 merges an updated station into a list dialog's adapter and view model.
 */
package app.map.overlay

import androidx.lifecycle.viewModelScope
import app.databinding.ListDialogBinding
import app.map.LoadState
import app.stations.BaseStationsViewModel
import app.stations.StationsAdapter
import app.basestation.details.BaseDetailsViewModel
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.list.ListDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val target: Any, private val action: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                // A target of the wrong type for its action throws ClassCastException.
                val activity = target as MainActivity
                activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The load starts on IO while the lines below set Loading and then at once
                    // NoMessage on the calling thread.
                    loadBaseStations(false, activity.viewModel)
                }
                val vm = activity.viewModel
                vm.messageLive.value = LoadState.Loading
                vm.clearMessage()
            }
            // With no replay or buffer, emit suspends until every subscriber has taken the value
            // and returns at once when there are none.
            1 -> (target as MainViewModel).refreshEvents.emit(Unit)
            2 -> (target as DetailsDialogFragment).setLoadingVisible(false)
            3 -> (target as BaseDetailsViewModel).mutableEvents.emit(Unit)
            4 -> {
                val dialog = target as ListDialogFragment
                val binding = dialog.binding!! as ListDialogBinding
                // Stops quietly when the adapter is not a StationsAdapter or no station is loaded.
                val adapter = binding.recyclerView.adapter as? StationsAdapter ?: return
                val selected = dialog.viewModel.stationsLive.value?.getOrNull(0) ?: return
                
                // Replace the updated station in the adapter, matched by name
                val index = adapter.items.indexOfFirst { it.nameBS == selected.nameBS }
                // Names are the key, so with duplicate names only the first row is replaced, and
                // an unknown name changes no row.
                if (index != -1) {
                    // A fresh copy is assigned, and notifyItemChanged redraws only that row.
                    val newList = adapter.items.toMutableList()
                    newList[index] = selected
                    adapter.items = newList
                    adapter.notifyItemChanged(index)
                }
                
                dialog.viewModel.apply {
                    val currentFav = favouritesLive.value ?: emptyList()
                    val currentStations = stationsMutable.value
                    // Removes the station from favourites only if an equal one is there; otherwise
                    // the favourites stay as they are.
                    favouritesLive.value = if (currentFav.contains(selected)) currentFav - selected else currentFav
                    // Each station with the same name is swapped for the selected one; a null list
                    // stays null.
                    stationsMutable.value = currentStations?.map { if (it.nameBS == selected.nameBS) selected else it }
                }
            }
            else -> (target as BaseStationsViewModel).events.emit(Unit)
        }
    }
}
