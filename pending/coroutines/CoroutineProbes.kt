package coroutines

import com.google.android.gms.internal.measurement.c_2
import kotlin.coroutines.Continuation

object CoroutineProbes {
    /**
     * Null until assigned; DEFAULT_CONFIG is a separate fixed instance.
     */
    @JvmField
    var cachedConfig: c_2? = null

    @JvmField
    val DEFAULT_CONFIG = c_2(null, null, null, 21, false)

    /**
     * Does nothing, so any frame may be passed.
     */
    @JvmStatic
    fun ensureFrame(frame: Continuation<*>) {
        // Nothing is recorded for the frame.
    }

}
