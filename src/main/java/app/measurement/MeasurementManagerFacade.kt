/*
 * Wraps a MeasurementClient so that callers can receive its results as ListenableFuture values.
 * registerSource, registerTrigger and getMeasurementApiStatus each start the client call in an
 * async block on a new CoroutineScope backed by Dispatchers.Default. Each then converts the
 * Deferred with asListenableFuture, so the caller gets the future at once while the work runs in
 * the background.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture as ResultFuture
import app.futures.asListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import app.measurement.MeasurementClient
import app.measurement.SourceRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest as WebSourceRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest as WebTriggerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManagerFacade(val api: MeasurementClient) {
    fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ResultFuture<Unit> {
        val ret = CoroutineScope(Dispatchers.Default).async {
            api.registerSource(attributionSource, inputEvent)
        }
        // The future carries Unit once api.registerSource has returned.
        return ret.asListenableFuture()
    }

    fun registerSourceRequest(request: SourceRequest): ResultFuture<Unit> =
        throw NullPointerException()

    fun registerTrigger(trigger: Uri): ResultFuture<Unit> {
        val ret = CoroutineScope(Dispatchers.Default, ).async {
            api.registerTrigger(trigger)
        }
        return ret.asListenableFuture()
    }

    fun registerWebSource(request: WebSourceRequest): ResultFuture<Unit> =
        throw NullPointerException()


    fun registerWebTrigger(request: WebTriggerRequest): ResultFuture<Unit> =
        throw NullPointerException()


    fun deleteRegistrations(deletionRequest: DeletionRequest): ResultFuture<Unit> =
        throw NullPointerException()


    fun getMeasurementApiStatus(): ResultFuture<Int> {
        val ret = CoroutineScope(Dispatchers.Default).async {
            // The Int in the future is the status value returned by the client, passed through
            // unchanged.
            api.getMeasurementApiStatus()
        }
        return ret.asListenableFuture()
    }
}
