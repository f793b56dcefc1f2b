package app.stations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.usecases.ChangeBaseFavouriteStatusUseCase
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseStationsViewModel(
    val getCurrentBaseStationListUseCase: GetCurrentBaseStationListUseCase,
    val changeBaseFavouriteStatusUseCase: ChangeBaseFavouriteStatusUseCase,
    val observeFavoriteUpdatesUseCase: ObserveFavoriteUpdatesUseCase
) : ViewModel() {

    val _favouriteUpdates = MutableSharedFlow<Any>()
    val favouriteUpdates = _favouriteUpdates.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // The collection lasts as long as viewModelScope and stops when the view model is
            // cleared.
            FavouriteUpdatesCollector(this@BaseStationsViewModel).collectUpdates()
        }
    }

    val stationsLiveData = MutableLiveData<List<BaseStations>>().apply {
        // Loading starts when the property is initialised. The value stays null until the first
        // load finishes.
        viewModelScope.launch(Dispatchers.IO) {
            StationListLoader(this@BaseStationsViewModel, this@apply).load()
        }
    }

    val stations = stationsLiveData
    val searchResults = MutableLiveData<List<BaseStations>>()
    val _favouriteState = MutableLiveData(emptyList<BaseStations>())
    val favouriteStateLive: MutableLiveData<List<BaseStations>> get() = _favouriteState

    suspend fun updateSingleStation(updatedStation: BaseStations) {
        // An update that arrives before the list has loaded is dropped, not queued.
        stationsLiveData.value?.let { currentList ->
            val updatedList = currentList.map {
                // Every station with a matching idBS is replaced and all others keep their place.
                // The favourite-first order is not sorted again, even if favouriteBS changed.
                if (it.idBS == updatedStation.idBS) {
                    updatedStation
                } else it
            }

            withContext(Dispatchers.Main) {
                stationsLiveData.value = updatedList
            }
        }
    }

    // Case-insensitive match of the query against name, place and port
    fun searchStations(list: List<BaseStations>, query: String): List<BaseStations> {
        return list.filter {
            // A station with a null placeBS can match only on name or port. The port is matched as
            // text, so the query "21" matches port 2101.
            it.nameBS.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) ||
                it.placeBS?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) == true ||
                it.portBS.toString().lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
        }
    }

    /** The list loader and the Java continuation read the use cases under these names. */
    val getCurrentStationListUseCase: GetCurrentBaseStationListUseCase get() = getCurrentBaseStationListUseCase
    @JvmField
    val favouriteUseCase: ChangeBaseFavouriteStatusUseCase = changeBaseFavouriteStatusUseCase

    /** The list and favourites under the names StateCollector 4 uses. */
    val stationsLive: MutableLiveData<List<BaseStations>> get() = stationsLiveData
    val stationsMutable: MutableLiveData<List<BaseStations>> get() = stationsLiveData
    val favouritesLive: MutableLiveData<List<BaseStations>> get() = _favouriteState

    /** The filter the list shows; the favourites toggle (ActionClickListener 14) flips it. */
    val filter = MutableLiveData(ListFilter.Regular)

    /** Emits once per finished favourite change (StateCollector 5), so rows drop their progress. */
    val events = MutableSharedFlow<Any>()

    fun filterFavourites(list: List<BaseStations>): ArrayList<BaseStations> = Companion.filterFavourites(list)

    /**
     * Saves the favourite flag of one station on IO; the repository then emits the changed station,
     * which FavouriteUpdatesCollector puts back into the list.
     */
    fun changeFavourite(station: BaseStations, favourite: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            favouriteUseCase.execute(station, favourite)
            events.emit(Unit)
        }
    }

    companion object {
        fun filterFavourites(list: List<BaseStations>): ArrayList<BaseStations> {
            return list.filter { it.favouriteBS } as ArrayList<BaseStations>
        }
    }
}
