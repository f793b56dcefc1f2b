package app.support

import android.os.Bundle

/** The measurement library's internal client-side event logger, with the member name the copied TypedHolder overrides. */
interface ClientEventLogger {
    fun logClientEvent(origin: String?, eventName: String?, bundle: Bundle?)
}
