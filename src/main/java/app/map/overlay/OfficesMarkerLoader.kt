/*
 * Adds one marker per office to the offices overlay, each opening an office dialog, then refreshes
 * the map on the main thread.
 */
package app.map.overlay

import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView

internal class OfficesMarkerLoader(
    private val mapHolder: MainBinding,
    private val activity: MainActivity,
    private val offices: List<GeodetikaOffices>?,
) {
    suspend fun run() {
        // offices must be non-null, or !! throws before the loop starts.
        for (office in offices!!) {
            // Each office is wrapped on its own, so a failure while creating or adding one marker
            // is printed and the loop moves on to the next office.
            try {
                val marker =
                    activity.markerFactory.createMarker(
                        office.coordinates,
                        R.drawable.oficiodetikamet_foreground,
                        mapView = mapHolder.map as MapView,
                        action = OfficeDialogAction(activity, office, 1),
                    )
                activity.officesOverlay.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        withContext(Dispatchers.Main) {
            activity.refreshMap()
        }
    }
}
