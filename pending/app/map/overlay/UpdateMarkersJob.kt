package app.map.overlay

import app.binding.MainBinding
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView

suspend fun updateMarkers(
    hostActivity: MainActivity,
    it: MainBinding,request: D8.h_2
) {
    val updatedOverlay = request.e
        .a(it.mapView as MapView, request)
    (updatedOverlay as P8.b_2).d.forEach { job ->
        withContext(Dispatchers.IO) {
            MskOverlayCoroutine(job as P8.j, hostActivity)
        }
    }

    // Buttons appear only after every item has finished.
    withContext(Dispatchers.Main) {
        showButtons(hostActivity, updatedOverlay)
    }
}
