/*
 * Starts a background distance update from the current device fix, then presents the active
 * station through NearestStationPresenter on the main thread.
 */
package app.map.overlay

import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint

internal class LocationCenterer(
    private val location: GeoPoint?,
    private val activity: MainActivity,
    private val mapHolder: MainBinding,
) {
    suspend fun run() {
        // The update is launched when no location was given or a device fix exists. The launched
        // job does nothing when myLocation is null.
        if (location == null || activity.locationOverlay.myLocation != null) {
            val viewModel = activity.viewModel
            val myLocation = activity.locationOverlay.myLocation
            // The job runs in viewModelScope and is not awaited, so the presenter may run before
            // the distances change.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                myLocation?.let { updateDistances(viewModel, it) }
            }
        }
        val stations = activity.viewModel.getActiveStation()
        withContext(Dispatchers.Main) {
            NearestStationPresenter(stations, activity, mapHolder).run()
        }
    }
}
