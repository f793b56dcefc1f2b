/*
 * Exposes the platform measurement manager through suspend functions that subclasses may override.
 * Each public method hands itself to a private companion helper, which is how the helpers reach
 * the private manager field. The helpers that call the manager turn its executor-and-callback API
 * into a suspension with suspendCancellableCoroutine. They pass the continuation to
 * OutcomeReceiverCallback, so the caller resumes when the platform answers. Web source requests
 * are first converted from the androidx type into the platform type.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest as WebSources
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest as WebTrigger
import app.measurement.SourceRequest as Attribution

/**
 * The manager stays private, so subclasses can change behaviour only by overriding the open
 * methods.
 */
abstract class MeasurementClient(private val mMeasurementManager: MeasurementManager) {

    open suspend fun registerAttribution(request: Attribution) {
        registerAttributionRequest(this, request)
    }

    open suspend fun getMeasurementApiStatus(): Int {
        return fetchMeasurementApiStatus(this)
    }

    open suspend fun registerSource(url: Uri, event: InputEvent?) {
        registerSourceRequest(this, url, event)
    }

    open suspend fun registerWebSources(request: WebSources) {
        registerWebSourcesRequest(this, request)
    }

    open suspend fun registerTrigger(triggerUrl: Uri) {
        registerTriggerRequest(this, triggerUrl)
    }

    open suspend fun deleteRegistrations(request: DeletionRequest) {
        deleteRegistrationsRequest(this, request)
    }

    open suspend fun registerWebTrigger(request: WebTrigger) {
        registerWebTriggerRequest(this, request)
    }

    private companion object {
        // Always fails with a NullPointerException.
        suspend fun registerAttributionRequest(client: MeasurementClient, request: Attribution) {
            suspendCancellableCoroutine<Unit> { throw NullPointerException() }
        }

        /**
         * The Int reaches the caller only once the callback resumes the continuation; until then
         * the coroutine stays suspended.
         */
        suspend fun fetchMeasurementApiStatus(client: MeasurementClient): Int = 
            suspendCancellableCoroutine { cont ->
                client.mMeasurementManager.getMeasurementApiStatus(DirectExecutor(), 
                    OutcomeReceiverCallback(cont))
            }

        /**
         * The event may be null, which matches the platform signature's nullable input event.
         */
        suspend fun registerSourceRequest(client: MeasurementClient, url: Uri, event: InputEvent?) {
            suspendCancellableCoroutine<Unit> { cont ->
                client.mMeasurementManager.registerSource(url, event, DirectExecutor(), 
                    OutcomeReceiverCallback(cont))
            }
        }

        suspend fun registerWebSourcesRequest(client: MeasurementClient, request: WebSources) {
            // The request goes to the platform in its own form; the callback resumes the
            // continuation when the registration is done or has failed.
            suspendCancellableCoroutine<Unit> { cont ->
                client.mMeasurementManager.registerWebSource(platformRequest(request), DirectExecutor(),
                    OutcomeReceiverCallback(cont))
            }
        }

        /** The platform's form of a web source request: the same sources, top origin, event and destinations. */
        fun platformRequest(request: WebSources): android.adservices.measurement.WebSourceRegistrationRequest =
            android.adservices.measurement.WebSourceRegistrationRequest.Builder(
                request.webSourceParams.map {
                    // Each androidx source param maps one-to-one, in order, to a platform param
                    // with the same registration URI and debug-key flag.
                    android.adservices.measurement.WebSourceParams.Builder(it.registrationUri)
                        .setDebugKeyAllowed(it.debugKeyAllowed).build()
                },
                request.topOriginUri
            )
                .setInputEvent(request.inputEvent)
                .setAppDestination(request.appDestination)
                .setWebDestination(request.webDestination)
                .setVerifiedDestination(request.verifiedDestination)
                .build()

        /**
         * Uses the same bridge as for sources, with only the trigger URL and no input event.
         */
        suspend fun registerTriggerRequest(client: MeasurementClient, triggerUrl: Uri) {
            suspendCancellableCoroutine<Unit> { cont ->
                client.mMeasurementManager.registerTrigger(triggerUrl, DirectExecutor(), 
                    OutcomeReceiverCallback(cont))
            }
        }

        // Always fails with a NullPointerException.
        suspend fun deleteRegistrationsRequest(client: MeasurementClient, request: DeletionRequest) {
            suspendCancellableCoroutine<Unit> { throw NullPointerException() }
        }

        // Always fails with a NullPointerException.
        suspend fun registerWebTriggerRequest(client: MeasurementClient, request: WebTrigger) {
            suspendCancellableCoroutine<Unit> { throw NullPointerException() }
        }
    }
}
