/*
 * Adds one marker per office to the activity's dealer overlay, each opening the office details
 * dialog with kind 0 when tapped, then redraws the map on the main thread once all offices are
 * handled.
 */
package app.map.overlay

import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addOfficeMarkers(
    offices: List<GeodetikaOffices>?,
    activity: MainActivity,
    binding: MainBinding
) {
    // The list must not be null: the assertion throws before any marker is added, outside the try.
    offices!!.forEach { office ->
        try {
            val dealerMarker = activity.markerFactory.createMarker(
                position = office.coordinates,
                iconResId = 2131230983,
                mapView = binding.mapView,
                action =  OfficeDialogAction(
                    activity,
                    office,
                    0
                )
            )

            activity.dealersOverlay.add(dealerMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    withContext(Dispatchers.Main) {
        activity.refreshMap()
    }
}
