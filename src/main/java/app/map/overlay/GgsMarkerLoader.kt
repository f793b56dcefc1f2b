/*
 * Rebuilds the GGS marker overlay. Existing markers are cleared first, then one marker is added
 * per GGS entry, with its icon chosen from station status and class and a dialog action. The map
 * is refreshed on the main thread afterwards.
 */
package app.map.overlay

import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import org.osmdroid.util.GeoPoint

internal class GgsMarkerLoader(
    private val mapHolder: MainBinding,
    private val activity: MainActivity,
    private val ggsList: List<GGS>?,
) {
    suspend fun run() {
        activity.userGgsOverlay
            .markers
            .clear()

        // ggsList must be non-null here, or !! throws before any marker is added.
        for (ggs in ggsList!!) {
            activity.markerFactory.createMarker(
                GeoPoint(ggs.geometry.coordinates[1], ggs.geometry.coordinates[0]),
                activity.markerFactory.getStatusIcon(ggs.properties.gngStationStatusRef, ggs.properties.classRef),
                ggs.properties.name ?: "",
                mapHolder.map as MapView,
                GgsDialogAction(ggs, activity, 1),
            ).also {
                activity.userGgsOverlay
                    .add(it)
            }
        }
        withContext(Dispatchers.Main) {
            activity.refreshMap()
        }
    }
}
