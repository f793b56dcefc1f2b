package app.support

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * The measurement library's internal session preferences, as the copied TypedHolder reads and
 * sets them; a session has timed out once sessionTimeoutMillis have passed since the last activity.
 */
class RuntimePreferences(private val sessionTimeoutMillis: Long) {
    val startNewSession = AtomicBoolean()
    val lastActivityTime = AtomicLong()
    val sessionId = AtomicLong()
    val featureRollouts = AtomicReference<String?>()

    /**
     * The comparison is strictly greater. With a timeout of 1800000, a last activity of 0 and now
     * at 1800000, the session has not timed out yet; at 1800001 it has.
     */
    fun isSessionTimedOut(now: Long): Boolean = now - lastActivityTime.get() > sessionTimeoutMillis
}
