package support

import android.content.Intent

/** Firebase Messaging's wake-lock holder, as the copied callback releases a wakeful intent; it holds no locks here. */
object WakeLocks {
    /**
     * Empty body: no locks are held, so releasing does nothing.
     */
    @JvmStatic
    fun completeWakefulIntent(intent: Intent) {
    }
}
