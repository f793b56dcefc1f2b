package app.map.overlay

import androidx.lifecycle.viewModelScope
import app.databinding.MainBinding
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LocationCenterer(
    private val location: N8.d_2?,
    private val activity: MainActivity,
    private val mapHolder: MainBinding,
) {
    suspend fun run() {
        // The updater runs in viewModelScope, so it can outlive this call. myLocation is read
        // once, when it is launched.
        if (location == null || activity.locationOverlay.o() != null) {
            val viewModel = activity.viewModel
            val myLocation = activity.locationOverlay.o()
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                MyLocationUpdater(viewModel, myLocation).run()
            }
        }
        val stations = activity.viewModel.currentBaseStation()
        // The nearest-station presenter runs on the main thread whether or not the updater was
        // launched.
        withContext(Dispatchers.Main) {
            NearestStationPresenter(stations, activity, mapHolder).run()
        }
    }
}
