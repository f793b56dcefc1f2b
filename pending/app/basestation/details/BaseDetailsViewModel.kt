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

class BaseDetailsViewModel(
    private val currentBaseStationList: GetCurrentBaseStationListUseCase,
    private val changeFavouriteStatus: ChangeBaseFavouriteStatusUseCase,
    private val settings: GetSettingsUseCase,
    private val saveSettings: SaveSettingsUseCase,
    private val localTimezone: GetLocalTimezoneUseCase,
    private val weatherCurrent: GetWeatherCurrentUseCase,
    private val weatherRepository: WeatherRepository,
    private val baseAlerts: GetBaseAlertsUseCase,
    private val hiveBase: GetHiveBaseUseCase,
    private val favoriteUpdates: ObserveFavoriteUpdatesUseCase,
    private val baseStation: BaseStations
) : ViewModel() {

    /**
     * No replay or buffer, so emit suspends until collectors take the value and updates arriving
     * with no collector are not kept.
     */
    private val mutableEvents = MutableSharedFlow<Any>()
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
    private val _error = MutableLiveData<String?>(null)
    val error: LiveData<String?> = _error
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
    }
}
