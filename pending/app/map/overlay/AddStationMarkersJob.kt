package app.map.overlay

import app.binding.MainBinding
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView

suspend fun addStationMarkers(
    stations: List<GGS>,
    activity: MainActivity,
    it: MainBinding
) {
        stations.forEach { station ->
            val statusIcon = activity.markerFactory().getStatusIcon(station.properties.gngStationStatusRef,station.properties.classRef)
            // The stored coordinates are read in reverse order, element 1 then element 0.
            val coordinates = N8.d_2(
                    station.geometry.coordinates[1],
            station.geometry.coordinates[0],
            )
            // A station without a name gets an empty title instead of null.
            val title = station.properties.name ?: ""

            val mskMarker = activity.markerFactory().createMarker(
                coordinates, statusIcon, title, it.mapView as MapView, StationMarkerListener(station, activity, 0)
            )
            activity.ggsOverlay.l(mskMarker)
        }

        // The refresh runs once on the main thread, only after every station's marker has been
        // added.
        withContext(Dispatchers.Main) {
            MainActivityRefreshJob(activity)
        }
}
