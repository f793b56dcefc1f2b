/*
 * Builds a FolderOverlay from a KmlDocument for the map view and hands each item to addMskOverlay
 * on the IO dispatcher. Afterwards it calls showButtons on the main thread.
 */
package app.map.overlay

import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import kml.KmlDocument

suspend fun updateMarkers(
    hostActivity: MainActivity,
    it: MainBinding,request: KmlDocument
) {
    val updatedOverlay = request
        .buildOverlay(it.mapView as MapView)
    // Items run one after another, because each withContext suspends until its addMskOverlay call
    // returns.
    updatedOverlay.items.forEach { job ->
        withContext(Dispatchers.IO) {
            addMskOverlay(job, hostActivity)
        }
    }

    withContext(Dispatchers.Main) {
        showButtons(hostActivity, updatedOverlay)
    }
}
