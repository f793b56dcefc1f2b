/*
 * Posts true to pointEditLive after five seconds when the stored NoBaseNear show count is under 3
 * and the app-open count fits the key's five-step schedule.
 */
package app.map.overlay

import android.util.Log
import com.cytaza.rtknet2.domain.models.AlertType
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun MainViewModel.delayAlert() {
    val key = AlertType.NoBaseNear
    val offset = key.offset
    settingsStore.run {
        // The open counter is read only: MainActivity counts each start once.
        val appOpenTimes = prefs.getInt("times_app_opened", 0)
        val keyCounter = key.name.buildKey("amount")
        val currentShownTimes = prefs.getInt(keyCounter, 0)
        Log.e("aaa", "currentShownTimes: $currentShownTimes appOpenTimes: $appOpenTimes ")
        if (currentShownTimes < 3) {
            // Say offset were 2: opens 2, 7 and 12 pass and 3 fails; the >= test also rejects
            // counts under offset, such as -3, whose difference -5 gives a remainder of 0.
            if ((appOpenTimes - offset) % 5 == 0 && appOpenTimes >= offset) {
                delay(5.seconds)
                pointEditLive.postValue(true)
            }
        }
    }
}
