/*
 * Merges the offices from the loader's primary and secondary sources, primary first, and sorts
 * them with a DistanceComparator around the given location. It then runs the permission request on
 * the main thread before passing the list to the loader's listener.
 */
package app.dealer

import app.comparators.DistanceComparator
import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DealerListLoadContinuation(
    private val loader: DealerLoader,
    private val location: Coordinates
) {
    suspend fun run() {
        val primary = loader.primary.execute()
        val secondary = loader.secondary.execute()
        val list = ArrayList<GeodetikaOffices>()
        list.addAll(primary)
        list.addAll(secondary)
        try {
            // A list with zero or one entry needs no sorting.
            if (list.size > 1) {
                list.sortWith(DistanceComparator(location))
            }
        } catch (e: Exception) {
            // Sorting by distance failed: fall back to another order
            list.sortWith(compareByDescending { it.dealer })
        }
        withContext(Dispatchers.Main) { loader.requestListener.askForLocationPermissionInDependency() }
        loader.listener.onDealersLoaded(list)
    }
}
