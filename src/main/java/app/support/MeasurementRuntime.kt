package app.support

import com.google.android.gms.common.util.Clock

/** The measurement library's internal runtime, as the copied TypedHolder reads its parts; the ensure checks only reject a missing part. */
class MeasurementRuntime(
    val preferences: RuntimePreferences,
    val clock: Clock,
    val logger: RuntimeLogger,
    val eventLogger: EventLogger,
    private val enabled: Boolean,
    private val recorder: SessionRecorder,
) {
    /**
     * This is fixed at construction, and nothing here changes it.
     */
    fun isEnabled(): Boolean = enabled

    fun sessionRecorder(): SessionRecorder = recorder

    companion object {
        @JvmStatic
        fun ensureReady(preferences: RuntimePreferences?) {
            // checkNotNull throws IllegalStateException on null and otherwise returns without
            // effect. The same holds for the other two ensure checks.
            checkNotNull(preferences)
        }

        @JvmStatic
        fun ensureLogger(logger: RuntimeLogger?) {
            checkNotNull(logger)
        }

        @JvmStatic
        fun ensureStarted(eventLogger: EventLogger?) {
            checkNotNull(eventLogger)
        }
    }
}
