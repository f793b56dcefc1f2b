/*
 * Builds one map marker per GGS station and adds it to the activity's ggsOverlay, then redraws the
 * map. The marker work runs on the caller's dispatcher, and only refreshMap is switched to Main.
 */
package app.map.overlay

import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import org.osmdroid.util.GeoPoint

suspend fun addStationMarkers(
    stations: List<GGS>,
    activity: MainActivity,
    it: MainBinding
) {
        stations.forEach { station ->
            val statusIcon = activity.markerFactory.getStatusIcon(station.properties.gngStationStatusRef,station.properties.classRef)
            // GeoPoint takes latitude first, so coordinates[1] is passed as latitude and
            // coordinates[0] as longitude, the GeoJSON-style order.
            val coordinates = GeoPoint(
                    station.geometry.coordinates[1],
            station.geometry.coordinates[0],
            )
            // A station with a null name gets an empty title instead of failing.
            val title = station.properties.name ?: ""

            val mskMarker = activity.markerFactory.createMarker(
                coordinates, statusIcon, title, it.mapView as MapView, GgsDialogAction(station, activity, 0)
            )
            activity.ggsOverlay.add(mskMarker)
        }

        withContext(Dispatchers.Main) {
            activity.refreshMap()
        }
}
