/*
 * As a coordinate callback, publishes a tap point moved 0.2 degrees in latitude and offsetLon in
 * longitude, e.g. (55.0, 37.0) with offsetLon 0.3 gives (55.2, 37.3).
 */
package app.map.overlay

import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.presentation.ui.MainActivity

class MapCenterUpdater(private val activity: MainActivity, private val offsetLon: Double) : (Coordinates) -> Unit {
    override fun invoke(p1: Coordinates) {
        activity.viewModel.tapPointLive.value = Coordinates(p1.latitude + 0.2, p1.longitude + offsetLon)
    }
}
