/*
 * Stamps each base station with a formatted distance from location, keeps only those whose
 * statusBS is true, and sorts them. It then wires the buttons on the main thread with the result.
 */
package app.map.overlay

import com.cytaza.rtknet2.databinding.MainBinding
import app.sorting.StationComparator
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.format.DateFormatter
import org.osmdroid.util.GeoPoint

suspend fun filterStations(
    location: GeoPoint,
    it: MainBinding,
    activity: MainActivity,
    stations: Ref.ObjectRef<List<BaseStations>>
) {
    // Distances are written before filtering, so stations that are dropped still get one.
    stations.element.forEach { station ->
        station.distanceBS =
            DateFormatter.formatDistance(
                station.coordinatesBS.distanceToAsDouble(location)
            )
    }

    // Reassigning the ObjectRef means setupButtons and its listeners receive the filtered, sorted
    // list.
    stations.element = stations.element
        .filter { stations ->
            stations.statusBS
        }
        .sortedWith(StationComparator(8))

    withContext(Dispatchers.Main) {
        setupButtons(it, location, activity, stations)
    }
}
