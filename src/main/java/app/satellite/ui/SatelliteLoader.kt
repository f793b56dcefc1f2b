package app.satellite.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.usecases.GetSatellitesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sky map's view model: satellites above ([query], [filter]) = (latitude, longitude) of the
 * user, and the map's orientation. [rotationEnabled] (the map turns with the compass) is the
 * opposite of [northUp].
 */
class SatelliteLoader(
    val repository: GetSatellitesUseCase,
    val query: Double,
    val filter: Double
) : ViewModel() {
    val liveData = MutableLiveData<List<Satellite>>()
    val northUp = MutableLiveData(false)
    val rotationEnabled = MutableLiveData(true)

    /** Flips between "north up" and "turn with the compass". */
    fun toggleRotation() {
        // A null state counts as not north-up, so the first toggle turns north-up on and rotation
        // off.
        val north = !(northUp.value ?: false)
        northUp.value = north
        rotationEnabled.value = !north
    }

    fun loadSatellites() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, since this runs on an IO thread, where setValue would throw.
            liveData.postValue(repository.execute(query, filter))
        }
    }
}
