package app.map.overlay

import app.binding.MainBinding
import app.sorting.StationComparator
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun filterStations(
    location: N8.d_2,
    it: MainBinding,
    activity: MainActivity,
    stations: Ref.ObjectRef<List<BaseStations>>
) {
    // Distances are set on every station, including those the status filter drops below.
    stations.element.forEach { station ->
        station.distanceBS =
            C3.h_2.p(
                station.coordinatesBS.a(N8.d_2(location))
            )
    }

    // Replaces the Ref's list, so every holder of stations sees only entries whose statusBS is
    // true, in comparator order.
    stations.element = stations.element
        .filter { stations ->
            stations.statusBS
        }
        .sortedWith(StationComparator(8))

    withContext(Dispatchers.Main) {
        setupButtons(it, location, activity, stations)
    }
}
