/*
 * Recomputes each station's formatted distance from the given location in place. Then, if the list
 * is non-empty, it persists the stations on the view model's IO scope.
 */
package app.map.overlay

import androidx.lifecycle.viewModelScope
import app.format.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

suspend fun updateDistances(viewModel: MainViewModel, location: GeoPoint) {
    viewModel.stationsMutable.value?.let { list ->
        for (station in list) {
            station.distanceBS = DateFormatter.formatDistance(station.coordinatesBS.distanceToAsDouble(location))
        }
    }
    viewModel.stationsMutable.value?.let {
        if (it.isNotEmpty()) {
            // The call does not wait for this launch, so updateDistances returns before the save
            // finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) { updateBaseStations(viewModel) }
        }
    }
}
