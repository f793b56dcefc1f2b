/*
 * Wires the map screen's buttons. Both location buttons get a MapClickHandler for location, the
 * five station buttons bind to list positions 0 through 4, and the copy button gets a listener
 * holding the station reference. Because it touches views, filterStations calls it on
 * Dispatchers.Main.
 */
package app.map.overlay

import android.widget.Button
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.databinding.MainBinding
import app.satellite.ui.ActionClickListener
import kotlin.jvm.internal.Ref
import org.osmdroid.util.GeoPoint
import com.cytaza.rtknet2.domain.models.BaseStations

fun setupButtons(
    it: MainBinding,
    location: GeoPoint,
    activity: MainActivity,
    stations: Ref.ObjectRef<List<BaseStations>>
) {
    (it.firstLocationButton as Button).setOnClickListener(MapClickHandler(activity, location, 1))
    (it.secondLocationButton as Button).setOnClickListener(MapClickHandler(activity, location, 2))

    activity.bindStationButton(it.stationButton1, stations.element, 0)
    activity.bindStationButton(it.stationButton2 as Button, stations.element, 1)
    activity.bindStationButton(it.stationButton3 as Button, stations.element, 2)
    activity.bindStationButton(it.stationButton4 as Button, stations.element, 3)
    activity.bindStationButton(it.stationButton5 as Button, stations.element, 4)
    // Passing the ObjectRef rather than its list lets the listener read whatever list
    // stations.element holds when it runs.
    it.copyButton.setOnClickListener (ActionClickListener(4, activity, stations))
}
