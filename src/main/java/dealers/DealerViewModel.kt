package dealers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dealer.DealerListLoadContinuation
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.usecases.GetDealersUseCase
import com.cytaza.rtknet2.domain.usecases.GetOfficesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

/**
 * Dealers and Geodetika offices for the dealer list: loaded on IO by DealerListLoadContinuation
 * (dealers first, then offices, sorted by distance from the user), re-sortable by [toggleSort].
 */
class DealerViewModel(
    getDealersUseCase: GetDealersUseCase,
    getOfficesUseCase: GetOfficesUseCase
) : ViewModel() {

    /** Asked on the main thread before the list is published. */
    fun interface LocationPermissionRequest {
        fun askForLocationPermissionInDependency()
    }

    /** Receives the loaded, sorted list. */
    fun interface DealersListener {
        fun onDealersLoaded(list: List<GeodetikaOffices>)
    }

    val primary = getDealersUseCase
    val secondary = getOfficesUseCase

    private val _dealers = MutableLiveData<List<GeodetikaOffices>>()
    val dealers: LiveData<List<GeodetikaOffices>> = _dealers

    /** Nothing to ask by default: the map already holds the location permission when it has a location. */
    var requestListener = LocationPermissionRequest { }
    /**
     * Keeps the distance-ordered list for toggleSort before posting it. A replacement listener
     * leaves toggleSort on whatever list was last kept here.
     */
    var listener = DealersListener { lastLoaded = it; _dealers.postValue(it) }

    /** True while the list is shown dealers first instead of by distance. */
    private var dealersFirst = false

    /** The list in distance order, as last loaded. */
    @Volatile
    private var lastLoaded: List<GeodetikaOffices> = emptyList()

    /**
     * Each call starts a new load on IO. Overlapping loads each publish, and the last to finish
     * wins.
     */
    fun loadDealers(location: GeoPoint?) {
        // Without a location, distances are measured from 0,0.
        val from = location ?: GeoPoint(0.0, 0.0)
        viewModelScope.launch(Dispatchers.IO) {
            DealerListLoadContinuation(this@DealerViewModel, from).run()
        }
    }

    /** Switches between the distance order and dealers first (distance kept inside each group). */
    fun toggleSort() {
        dealersFirst = !dealersFirst
        // Sets value directly, so call this on the main thread. sortedByDescending is stable,
        // which keeps the distance order inside each group.
        _dealers.value = if (dealersFirst) lastLoaded.sortedByDescending { it.dealer } else lastLoaded
    }
}
