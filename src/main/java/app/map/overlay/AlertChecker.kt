/*
 * Waits five seconds, then pairs each alert with its named base station and keeps those within 30
 * 000 of the current location, measured with distanceToAsDouble. The survivors go to AlertNotifier
 * on the main thread. If location or station data is still missing after the delay, nothing is
 * shown.
 */
package app.map.overlay

import com.cytaza.rtknet2.domain.models.BaseAlert
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AlertChecker(
    private val activity: MainActivity,
    private val alerts: List<BaseAlert>,
) {
    suspend fun run() {
        delay(5_000)
        val location =
            activity.viewModel.locationLive.value
                ?: return
        val stations: List<BaseStations> =
            activity.viewModel.stationsLive.value
                ?: return

        alerts
            .mapNotNull { alert ->
                val station =
                    stations.firstOrNull {
                        // Names match only after the alert name is uppercased with Locale.ROOT, so
                        // "abc" finds station "ABC". Alerts with no matching station are dropped.
                        it.nameBS == alert.baseName.uppercase(Locale.ROOT)
                    } ?: return@mapNotNull null
                val distance = station.coordinatesBS.distanceToAsDouble(location)
                // Example: a distance of 12 000 keeps the alert, 45 000 drops it.
                if (distance < 30_000.0) {
                    Pair(alert, distance)
                } else {
                    null
                }
            }.let { nearby ->
                withContext(Dispatchers.Main) {
                    // This runs even when nothing is nearby; the notifier shows nothing for an
                    // empty list.
                    AlertNotifier(ArrayList(nearby), activity).run()
                }
            }
    }
}
