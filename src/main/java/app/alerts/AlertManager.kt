package app.alerts

import android.content.SharedPreferences
import app.gnss.UsageCounter
import app.map.overlay.buildKey
import app.prefs.NotificationPrefs
import com.cytaza.rtknet2.domain.models.AlertType

/**
 * Keeps the counters of the one-off alerts (AlertType) in the notification prefs: how often each
 * was shown (name + "amount") and which one was shown last. The main screen reads them to decide
 * whether an alert is due; the alert dialog counts a showing.
 */
class AlertManager(@JvmField val usageCounter: UsageCounter) {

    /** The prefs file the counters live in (the app-open counter is kept there too). */
    val notificationPrefs: NotificationPrefs get() = usageCounter.preferences

    val prefs: SharedPreferences get() = notificationPrefs.sharedPreferences

    /** Remembers the alert the main screen has just shown. */
    fun setAlertType(type: AlertType) {
        // Stored by enum name, so renaming an AlertType loses the stored value.
        prefs.edit().putString("last_alert_type", type.name).apply()
    }

    /** Counts one showing of the alert; after three the main screen stops showing it. */
    fun onAlertShown(type: AlertType) {
        // The key derives from the enum name; renaming an entry resets its count.
        val key = type.name.buildKey("amount")
        // A missing key counts as 0, so the first showing stores 1.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
