package app.support

import android.os.Bundle
import app.components.RuntimeComponent

/** The measurement library's internal event logger, as the copied TypedHolder calls it (here nothing is sent). */
class EventLogger : RuntimeComponent() {
    /**
     * All three calls return without doing anything, so callers never see an event sent or a user
     * property stored.
     */
    fun logEvent(origin: String, name: String, bundle: Bundle?, fromClient: Boolean, fromApp: Boolean, timestamp: Long) {
    }

    fun logEventAt(timestamp: Long, bundle: Bundle, origin: String, name: String) {
    }

    fun setUserProperty(timestamp: Long, value: Long, origin: String, name: String) {
    }
}
