package com.cytaza.rtknet2.domain.models

/**
 * The one-off alerts the main screen can show. offset is the app open on which the alert is first
 * due (it then comes every 5th open, at most 3 times); the prefs counter key is name + "amount".
 */
enum class AlertType(val offset: Int) {
    /**
     * Under the rule above, this alert is due on opens 2, 7 and 12.
     */
    NoBaseNear(2)
}
