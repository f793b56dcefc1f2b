/*
 * Holds the launcher, alert preferences and alert type for the alert dialog, and records one
 * NoBaseNear showing whenever it is created.
 */
package app.alert

import androidx.lifecycle.ViewModel
import app.alerts.AlertManager
import app.intents.IntentLauncher
import com.cytaza.rtknet2.domain.models.AlertType

class AlertViewModel(
    val repository: IntentLauncher,
    val preferences: AlertManager,
    val alertType: AlertType
) : ViewModel() {

    init {
        preferences.onAlertShown(AlertType.NoBaseNear)
    }
}
