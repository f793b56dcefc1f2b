package app.basestation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.usecases.ChangeBaseFavouriteStatusUseCase
import com.cytaza.rtknet2.domain.usecases.GetBaseAlertsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetHiveBaseUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalTimezoneUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherCurrentUseCase
import com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.intents.IntentLauncher as WeatherRepository
import com.cytaza.rtknet2.domain.models.BaseAlert
import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse
import com.cytaza.rtknet2.domain.models.Settings
import kotlinx.coroutines.Dispatchers
import org.osmdroid.util.GeoPoint

class BaseDetailsViewModel(
    val currentBaseStationList: GetCurrentBaseStationListUseCase,
    private val changeFavouriteStatus: ChangeBaseFavouriteStatusUseCase,
    settings: GetSettingsUseCase,
    private val saveSettings: SaveSettingsUseCase,
    val localTimezone: GetLocalTimezoneUseCase,
    val weatherCurrent: GetWeatherCurrentUseCase,
    val weatherRepository: WeatherRepository,
    val baseAlerts: GetBaseAlertsUseCase,
    val hiveBase: GetHiveBaseUseCase,
    val favoriteUpdates: ObserveFavoriteUpdatesUseCase,
    val baseStation: BaseStations
) : ViewModel() {

    /**
     * No replay or buffer, so emit suspends until collectors take the value and updates arriving
     * with no collector are not kept.
     */
    val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /**
     * Forwards every favourite update into events for as long as the view model scope lives; the
     * collection stops when the scope is cleared.
     */
    init {
        viewModelScope.launch {
            favoriteUpdates.execute().collect { mutableEvents.emit(it) }
        }
    }

    /**
     * Starts from the station's own flag passed in at construction.
     */
    private val _isFavorite = MutableLiveData(baseStation.favouriteBS)
    val favourite: LiveData<Boolean> = _isFavorite
    private val _error = MutableLiveData<Settings?>(settings.execute())
    val error: MutableLiveData<Settings?> = _error
    private val _loading = MutableLiveData<Any>()
    private val _navigation = MutableLiveData<Any>()
    private val _expandedState = MutableLiveData<Any>()
    /**
     * Reads settings synchronously during construction to seed the expanded state.
     */
    private val _detailsExpanded = MutableLiveData(settings.execute().isBaseDetailsExpanded)
    private val _isLoading = MutableLiveData(false)
    private val _isRefreshing = MutableLiveData(false)
    private val _message = MutableLiveData<Any>()

    companion object {
        // Takes seconds since the epoch, not milliseconds; null or zero falls back to the fixed
        // "давно" text instead of a date.
        fun formatTimestamp(timestamp: Long?): String {
            return if (timestamp != null && timestamp != 0L) {
                // Multiplies by 1000 because Date expects milliseconds; for example 1700000000
                // becomes 1700000000000.
                val date = Date(timestamp * 1000)
                // A new formatter on each call, using the device locale and default time zone, so
                // output varies by device.
                SimpleDateFormat(
                    "dd.MM.yyyy HH:mm",
                    Locale.getDefault()
                ).format(date)
            } else {
                "давно"
            }
        }

        /** DetailsClickListener's name for formatTimestamp. */
        fun formatDate(timestamp: Long?): String = formatTimestamp(timestamp)
    }

    /** The settings as loaded (the helpers call them error, the dialog savedSettings/settings). */
    val savedSettings: MutableLiveData<Settings?> get() = _error
    val settings: LiveData<Settings?> get() = _error
    val settingsLiveData: LiveData<Settings?> get() = _error
    val getSettingsUseCase: GetSettingsUseCase = settings
    val saveSettingsUseCase: SaveSettingsUseCase get() = saveSettings
    val station: BaseStations get() = baseStation

    /** Whether the detail rows are shown; saved in the settings by DetailsClickListener 0. */
    val isExpanded: MutableLiveData<Boolean> get() = _detailsExpanded
    /** The favourite flag as the dialog shows it; DetailsClickListener 2 flips and saves it. */
    val favoriteState: MutableLiveData<Boolean> get() = _isFavorite
    val isFavorite: LiveData<Boolean> get() = _isFavorite
    val favoriteChanged: LiveData<Boolean> get() = _isFavorite

    /** The active alert of the station (findBaseAlert), shown by DetailsDataObserver 0. */
    val expandedState = MutableLiveData<BaseAlert?>()
    /** The station's Hive name (loadHive), shown by DetailsDataObserver 1. */
    val message = MutableLiveData<String?>()
    /** Current weather at the station (loadCoordinates), shown by DetailsDataObserver 2. */
    val navigation = MutableLiveData<CurrentWeatherResponse?>()
    /** Time zone id at the station (loadString), shown by DispatchFunction 8. */
    val loading = MutableLiveData<String>()
    val hasAlert = MutableLiveData(false)
    val hasHive = MutableLiveData(false)
    /** DispatchFunction 7 shows the alert row and the Hive button only when these are set. */
    val canEditLiveData: LiveData<Boolean> get() = hasAlert
    val canDeleteLiveData: LiveData<Boolean> get() = hasHive
    /** Set once an offline report was sent, so the button is not offered twice. */
    val report = MutableLiveData<Boolean?>()

    /** Saves the shown favourite flag; the repository then emits the changed station. */
    suspend fun saveFavorite() {
        changeFavouriteStatus.execute(baseStation, favoriteState.value ?: baseStation.favouriteBS)
    }

    fun launchCoordinates(coordinates: GeoPoint) {
        viewModelScope.launch { loadCoordinates(this@BaseDetailsViewModel, coordinates) }
    }

    /** The time zone lookup blocks on its HTTP call, so it runs on IO and posts its result. */
    fun launchLocalTime(coordinates: GeoPoint) {
        viewModelScope.launch(Dispatchers.IO) { loadString(this@BaseDetailsViewModel, coordinates) }
    }

    /** Looks up the station's alert among the network's alerts. */
    fun loadBase(station: BaseStations) {
        viewModelScope.launch { findBaseAlert(this@BaseDetailsViewModel, station) }
    }

    fun loadHive() {
        viewModelScope.launch { app.basestation.details.loadHive(this@BaseDetailsViewModel) }
    }
}

/** The details dialog and its listeners name the view model so. */
typealias DetailsViewModel = BaseDetailsViewModel

/** The favourite updates as a flow (the use case is an operator invoke). */
fun com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase.execute() = invoke()
