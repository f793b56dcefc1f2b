package app.map.overlay

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alerts.AlertManager
import org.osmdroid.util.GeoPoint as Coordinates
import app.map.LoadState
import app.map.MapState
import app.map.Ruler
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.domain.usecases.GetBaseAlertsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetDealersUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsFromRepoUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.GetOfficesUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherCurrentUseCase
import com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateDealersUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse
import kml.KmlDocument
import com.cytaza.rtknet2.domain.models.News
import com.cytaza.rtknet2.domain.models.UserPoint

/**
 * Map screen state holder. Each screen value is a MutableLiveData paired with a read-only LiveData
 * view, and the use cases and alert manager arrive through the constructor.
 */
class MainViewModel(
    val newBaseStationsUseCase: GetNewBaseStationListUseCase,
    val updateBaseStationsUseCase: UpdateBaseStationListUseCase,
    val currentBaseStationsUseCase: GetCurrentBaseStationListUseCase,
    val settingsUseCase: GetSettingsUseCase,
    val saveSettingsUseCase: SaveSettingsUseCase,
    val application: Application,
    val userPointsUseCase: GetUserPointsUseCase,
    val officesUseCase: GetOfficesUseCase,
    val dealersUseCase: GetDealersUseCase,
    val updateDealersUseCase: UpdateDealersUseCase,
    val updateNewsUseCase: UpdateNewsUseCase,
    val newsUseCase: GetNewsUseCase,
    val ggsUseCase: GetGgsUseCase,
    val settingsStore: AlertManager,
    val weatherCurrentUseCase: GetWeatherCurrentUseCase,
    val baseAlertsUseCase: GetBaseAlertsUseCase,
    val favoriteUpdatesUseCase: ObserveFavoriteUpdatesUseCase,
    val ggsFromRepoUseCase: GetGgsFromRepoUseCase
): ViewModel() {
    /**
     * A SharedFlow with the default zero replay drops values emitted while nothing collects, so a
     * refresh requested before a collector attaches is lost.
     */
    val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsShared = refreshEvents.asSharedFlow()

    /**
     * Property initializers and init blocks run in declaration order, so properties declared below
     * this block are not yet assigned when launch is called.
     */
    init {
        viewModelScope.launch {
            initialLoad(this@MainViewModel)
        }
    }

    /**
     * Starting camera for the map before any location or bounds are known.
     */
    val mapState=MapState().apply {
        center=Coordinates(55.750000,37.610000)
        orientation=1f
        scale=7.0
    }

    val mapStateLive= MutableLiveData(mapState)
    val stationsMutable = MutableLiveData<List<BaseStations>?>()
    val stationsLive: LiveData<List<BaseStations>?> = stationsMutable
    val messageLive= MutableLiveData<LoadState>(LoadState.NoMessage)

    /**
     * Picks the active station nearest the user (a fixed point before the first fix). An empty or all-inactive list
     * yields null, and a station with null coordinates makes the !! throw, which is caught and
     * also yields null.
     */
    fun getActiveStation(): BaseStations? = try {
        stationsLive.value?.filter { it.statusBS }?.takeIf { it.isNotEmpty() }
            ?.sortedBy { (locationState.value ?: Coordinates(55.75, 37.61)).distanceToAsDouble(it.coordinatesBS!!) }?.first()
    } catch (e: Exception) {
        null
    }

    val messageState: LiveData<LoadState> = messageLive


    /**
     * Settings are read synchronously while the view model is constructed.
     */
    val settingsLive=MutableLiveData<Settings?>(settingsUseCase.execute())
    val settingsState: LiveData<Settings?> = settingsLive

    val newsLive = MutableLiveData<Any?>()

    var isRefreshing = false
    var autoCenterDone = false

    fun refreshStations() {
        viewModelScope.launch(Dispatchers.IO) {
            ggsList.postValue(ggsFromRepoUseCase.execute())
        }
    }

    /**
     * Runs at most once per auto-centre. It needs a real fix, since (0,0) counts as no fix, a
     * loaded station list, and an unrotated map.
     */
    fun checkStationDistance() {
        val userLoc = locationState.value
        if (userLoc == null || userLoc == Coordinates(0.0, 0.0)) return
        
        val stations = stationsLive.value
        if (stations.isNullOrEmpty() || alertShown || mapState.isRotated) return

        val activeStation = getActiveStation() ?: return
        val stationLoc = activeStation.coordinatesBS ?: return
        
        // The user is 100 km or more away from the active station
        if (userLoc.distanceToAsDouble(stationLoc) >= 100000.0) {
            // Distance is in metres, so 100000.0 is the 100 km threshold.
            viewModelScope.launch(Dispatchers.IO) {
                delayAlert()
            }
        }
    }
    

    val viewportLive=MutableLiveData<Coordinates?>()
    val viewportState: LiveData<Coordinates?> = viewportLive

    val boundsLive=MutableLiveData<Ruler?>()
    /**
     * Assigns LiveData.value, which must happen on the main thread.
     */
    fun updateViewport(point1:Coordinates?, point2:Coordinates?){
        val bounds=Ruler().apply {
            this.point1=point1
            this.point2=point2
        }
        boundsLive.value=bounds
    }

    val boundsState: LiveData<Ruler?> = boundsLive
    val locationLive = MutableLiveData<Coordinates?>()
    val locationState: LiveData<Coordinates?> = locationLive

    val tapLive=MutableLiveData<Coordinates?>()
    val tapState: LiveData<Coordinates?> = tapLive
    val pointsLive=MutableLiveData<Any?>()
    val pointsState: LiveData<Any?> = pointsLive
    val selectedLive=MutableLiveData<List<GeodetikaOffices>?>()
    val selectedState: LiveData<List<GeodetikaOffices>?> = selectedLive
    val favouritesLive = MutableLiveData<List<BaseStations>?>()
    val busyLive= MutableLiveData(false)
    val busyState: LiveData<Boolean> = busyLive
    val routeLive= MutableLiveData<List<GGS>>()
    val routeState: LiveData<List<GGS>> = routeLive
    val alertLive=MutableLiveData<Any?>()
    val alertState: LiveData<Any?> = alertLive

    /**
     * Changes the settings object in place, so observers of settingsState are not notified. With
     * no settings loaded, nothing is changed or saved.
     */
    fun setTileSource(tileSource: String) {
        settingsState.value?.tileSource = tileSource
        settingsState.value?.let { saveSettingsUseCase.execute(it) }
    }

    fun clearMessage() {
        messageLive.value= LoadState.NoMessage
    }
    val tapPointLive=MutableLiveData<Coordinates?>()
    val tapPointState: LiveData<Coordinates?> = tapPointLive
    val editLive=MutableLiveData<Any?>()
    val editState: LiveData<Any?> = editLive
    val overlayLive=MutableLiveData<Any?>()
    val pointEditLive=MutableLiveData(false)

    /** The settings under the name the marker drawing reads them by (= settingsLive). */
    val settings: MutableLiveData<Settings?> get() = settingsLive

    /** The load message under the name the station details use (= messageLive). */
    val loadType: MutableLiveData<LoadState> get() = messageLive

    /** Stored GGS points the user saved (GetGgsFromRepoUseCase), shown as their own markers. */
    val ggsList = MutableLiveData<List<GGS>?>()

    /** The GGS types picked in the GGS picker for the next area search (null = default set). */
    val ggsPickerSelection = MutableLiveData<List<Int>?>()

    /** The user's points (GetUserPointsUseCase), drawn by MainStateObserver 0. */
    val loadResult = MutableLiveData<List<UserPoint>>()

    /** The coordinate-system zones read from the KML asset (MainStateObserver 6). */
    val coordSystem = MutableLiveData<KmlDocument?>()

    /** The weather at the user's location, for the weather chip. */
    val weatherLive = MutableLiveData<CurrentWeatherResponse?>()

    /** The latest news list and whether it changed on the last refresh (the news badge). */
    val dialogLive = MutableLiveData<List<News>>()
    val newsChangedLive: MutableLiveData<Any?> get() = newsLive

    /** Set once the "no base near" alert was shown in this session. */
    var alertShown = false

    /** False again after an alert, so the map centres on the user at the next fix. */
    val autoCentered = MutableLiveData(false)

    /** Clears the GGS search results when the GGS list closes. */
    fun clearGgsList() {
        routeLive.value = listOf()
    }

    /** Ends a station refresh: the busy flag goes down and the load message is consumed. */
    fun resetState() {
        isRefreshing = false
        busyLive.value = false
    }

    /** Publishes the ruler's two ends; MainActivityCallback 1 draws the line and the distance. */
    fun measureDistance(point1: Coordinates, point2: Coordinates) {
        updateViewport(point1, point2)
    }

    /**
     * What the screen loads once it has a location: the base alerts near the stations
     * (AlertChecker). Runs on a background dispatcher.
     */
    suspend fun loadInitialData() {
        InitialDataFetcher(this).run()
    }

    /** Offices of the survey company (settings: showGeodetikaOffices). */
    fun showOffices() {
        viewModelScope.launch { fetchOffices() }
    }

    /** Dealers (settings: showGeodetikaDealers); the dealer list is refreshed afterwards. */
    fun showDealers() {
        viewModelScope.launch { updateStatus() }
    }

    /** The current weather at [location] for the weather chip. */
    fun loadWeather(location: Coordinates) {
        viewModelScope.launch(Dispatchers.IO) { LocationDataFetcher(this@MainViewModel, location).run() }
    }

    /** Searches GGS points inside the frame (b1, l1)-(b2, l2) with the picked types. */
    fun searchGgs(b1: Double, l1: Double, b2: Double, l2: Double) {
        messageLive.value = LoadState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            GgsDataLoader(this@MainViewModel, b1, l1, b2, l2, ggsPickerSelection.value).run()
        }
    }

    /** Reloads the user's points after one was added, edited or removed. */
    fun loadUserPoints() {
        viewModelScope.launch(Dispatchers.IO) { loadResult.postValue(userPointsUseCase.execute()) }
    }
}
