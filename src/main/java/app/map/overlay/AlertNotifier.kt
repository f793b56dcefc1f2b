/*
 * Shows one message, for the alert whose paired distance is smallest. With distances 8000 and
 * 2000, the 2000 alert is shown. An empty list shows nothing.
 */
package app.map.overlay

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.BaseAlert
import com.cytaza.rtknet2.presentation.ui.MainActivity

internal class AlertNotifier(
    private val alerts: ArrayList<Pair<BaseAlert, Double>>,
    private val activity: MainActivity,
) {
    fun run() {
        alerts
            .sortedBy { it.second }
            .map { it.first }
            .firstOrNull()
            ?.let { nearest ->
                activity.showMessage(
                    -1,
                    activity.getString(
                        R.string.base_alert_message,
                        nearest.baseName,
                        nearest.message ?: "",
                    ),
                )
            }
    }
}
