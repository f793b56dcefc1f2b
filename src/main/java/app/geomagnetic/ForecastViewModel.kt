package app.geomagnetic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.Geomagnetic
import com.cytaza.rtknet2.domain.usecases.GetGeomagneticForecastUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The 3-day Kp forecast (one row a day, eight 3-hour values), loaded on IO when the sheet opens. */
class ForecastViewModel(private val getGeomagneticForecastUseCase: GetGeomagneticForecastUseCase) : ViewModel() {
    private val _forecasts = MutableLiveData<List<Geomagnetic>?>()
    val forecasts: LiveData<List<Geomagnetic>?> = _forecasts

    init {
        // postValue is used because this runs on an IO thread. The load runs once, when the view
        // model is created, and the result stays until it is cleared.
        viewModelScope.launch(Dispatchers.IO) { _forecasts.postValue(getGeomagneticForecastUseCase.execute()) }
    }
}
