package app.map.overlay

import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * A tap on a base-station marker selects the station (BaseStationSelectAction) and is reported
 * as handled, so no info window opens. kind is the caller's tag.
 */
class MarkerClickAction(
    private val kind: Int,
    private val activity: MainActivity,
    private val station: BaseStations,
) : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        BaseStationSelectAction(activity, station, 0).invoke()
        // Returning true consumes the tap, so osmdroid neither opens the marker's info window nor
        // passes the tap on.
        return true
    }
}
