/*
 * Routes many unrelated callback interfaces through one object. Each callback casts `caller` to
 * the type that callback needs, and where one interface has several behaviours, the `type` code
 * picks the branch. The behaviours are: turning a finished registration task into a token or an
 * IOException; showing triggered in-app messages and keeping trigger and test-device state; SQLite
 * event-store maintenance inside transactions; picker and permission results; component factories;
 * a gzip JSON POST; and committing IME content to an edit text. The only state is the two
 * constructor values. A `type` that does not match the real class of `caller` fails with
 * ClassCastException on the first call.
 */
package app.ui.animation

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log

import backend.CctBackend
import backend.HttpRequest
import backend.HttpResponse

import builders.PlatformContentBuilder

import callbacks.Action

import campaigns.Campaign

import checks.Preconditions

import clipboard.ClipboardHelper

import com.bumptech.glide.d_2
import com.cytaza.rtknet2.converters.ui.dam.DamConverterDialogFragment
import com.cytaza.rtknet2.converters.ui.loc.PridaTorDialogFragment
import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar

import components.ComponentFactory

import content.CompatContentBuilder
import content.ContentBuilder
import content.ContentReceivers
import content.ValueHolder

import controls.StateController

import deferred.DeferredHandler
import deferred.Provider

import display.DisplayCallbacks
import display.MappingFunction
import display.ProviderTarget
import display.TestDeviceTracker
import display.TriggerRegistry

import com.google.firebase.encoders.EncodingException

import encoding.EncoderConfig
import encoding.JsonEncoder

import functions.Consumer
import functions.Predicate

import inapp.DisplayHost

import androidx.core.view.inputmethod.InputContentInfoCompat as ContentInfoImpl

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import listeners.Signal

import loaders.CursorCallback

import logging.Logging

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import metrics.MetricsSummary

import model.TriggeredMessage

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory

import payloads.Payload

import persistence.SqliteEventStore

import com.google.android.datatransport.cct.internal.LogResponse

import registry.ComponentContainer

import responses.CampaignsResponse

import androidx.activity.result.ActivityResult
import results.ResultCallback

import scheduling.MetricsUploader
import scheduling.StartupScheduler

import support.ArrayValueCollector
import support.PendingResult
import support.WakeLocks

import sync.CriticalSection

import tasks.Continuation
import tasks.OnCompleteListener
import tasks.OnSuccessListener
import tasks.Task
import com.google.android.gms.tasks.RuntimeExecutionException as TaskFailedException

import com.google.android.datatransport.runtime.TransportContext

import androidx.appcompat.widget.AppCompatEditText as CompatEditText

/**
 * Shared callback implementation; [type] selects what each callback does with [caller].
 */

class EventDispatcher(val caller : Any?, val type : Int):
    Continuation,
    ResultCallback,
    ComponentFactory,
    EventListener.Factory,
    Consumer,
    Signal,
    CriticalSection,
    Predicate,
    DeferredHandler,
    OnSuccessListener,
    OnCompleteListener
{
    // Works in two stages. It first takes a snapshot of the task under its lock, then decodes the
    // result Bundle. Precedence is "registration_id", then "unregistered", and only if both are
    // absent is "error" looked at. Examples: {registration_id=T} returns T. {unregistered=U}
    // returns U. {error=RST} throws INSTANCE_ID_RESET. Any other non-null error throws IOException
    // carrying that text. A Bundle with none of these keys logs a warning and throws
    // SERVICE_NOT_AVAILABLE.
    @Throws(IOException::class)
    override fun then(task: Task): Any? {
        // Holding the lock makes completion, cancellation, exception and result one consistent
        // reading. Otherwise another thread could complete the task between these checks.
        val result = synchronized(task.lock) {
            // Calling this before the task finishes fails the state check instead of waiting for
            // the task.
            Preconditions.checkState("Task is not yet complete", task.complete)
            if (task.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            if (IOException::class.java.isInstance(task.exception)) {
                throw IOException::class.java.cast(task.exception)
            }
            val exception = task.exception
            if (exception != null) {
                throw TaskFailedException(exception)
            }
            task.result
        }
        // A missing Bundle is treated the same as the service being unavailable.
        val bundle = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var string = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // The fresh Throwable is there only to put a stack trace into the warning.
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    // Both branches pass the value unchanged to `caller` as a SuccessCallback, so `type` does not
    // change the outcome here.
    override fun onSuccess(p0: Any?) {
        when(type){
            0->{
                (caller as SuccessCallback).invoke(p0)
            }
            else->{
                (caller as SuccessCallback).invoke(p0)
            }
        }
    }

    override fun accept(p0: Any?) {
        when(type){
            6->{
                // Type 6: if the host has no display attached, the message is dropped without any
                // callback. Otherwise a new DisplayCallbacks is built for each message from the
                // host's dependencies, the message and the triggering event name.
                val variantConfigUpdater = p0 as TriggeredMessage
                val listener = caller as DisplayHost

                val display = listener.display
                if (display != null) {
                    val message = variantConfigUpdater.message
                    val dependencies = listener.dependencies

                    display.displayMessage(
                        message,
                        DisplayCallbacks(
                            dependencies.impressionStore,
                            dependencies.clock,
                            dependencies.schedulers,
                            dependencies.rateLimiter,
                            dependencies.rateLimit,
                            dependencies.analytics,
                            dependencies.dataCollection,
                            message,
                            variantConfigUpdater.eventName
                        )
                    )
                }
            }
            // Type 15 gathers every non-empty event name from every triggering condition of every
            // message. The HashSet collapses duplicates, so two campaigns both listening for the
            // same event contribute one entry.
            15->{
                val baseQuery = p0 as CampaignsResponse
                val listener = caller as TriggerRegistry

                val expVarIdInput = HashSet<String>()

                for(feature in baseQuery.getMessages()){
                    for(form in feature.getTriggeringConditions()){
                        if(!TextUtils.isEmpty(form.getEvent().getName())){
                            expVarIdInput.add(form.getEvent().getName())
                        }
                    }
                }

                if (expVarIdInput.size > 50) {
                    d_2.y("Too many contextual triggers defined - limiting to 50")
                }

                d_2.x(
                    "Updating contextual triggers for the following analytics events: $expVarIdInput"
                )
                // The sink gets the full set of names collected above.
                listener.sink.updateEvents(expVarIdInput)
            }
            else->{
                // Default branch: once the device is flagged as a test device, this whole block is
                // skipped on every later response.
                val baseQuery = p0 as CampaignsResponse
                val trackerExecutor = caller as TestDeviceTracker

                if (!trackerExecutor.testDevice) {
                    val valid: Boolean = trackerExecutor.freshInstall
                    val firebaseAnalyticsAdapter = trackerExecutor.preferences
                    // The pre-increment only runs while freshInstall is true, because &&
                    // short-circuits. From launchCount 0, the fifth such call makes it 5, which
                    // clears the flag in memory and in preferences. After that, the count stops
                    // advancing.
                    if (valid && ++trackerExecutor.launchCount >= 5) {
                        trackerExecutor.freshInstall = false
                        firebaseAnalyticsAdapter.setBoolean("fresh_install", false)
                    }
                    // The first test campaign found marks the device as a test device, both in
                    // memory and persistently, and ends the scan. Later campaigns are not
                    // inspected.
                    for (analyticsEvent in baseQuery.getMessages()) {
                        val isForDebug = analyticsEvent.isTestCampaign()

                        if (isForDebug) {
                            trackerExecutor.testDevice = true
                            firebaseAnalyticsAdapter.setBoolean("test_device", true)
                            d_2.y("Setting this device as a test device")
                            break
                        }
                    }
                }
            }
        }
    }

    // `caller` holds the trigger name. The result is true when any triggering condition matches
    // it, either by trigger value or by event name. A test campaign checked against
    // "ON_FOREGROUND" skips the scan and returns true. Example: trigger "ON_FOREGROUND" with a
    // test campaign gives true. A non-test campaign with no matching condition gives false, and so
    // does a campaign with no conditions.
    override fun test(p0: Any?): Boolean {
        val campaign = p0 as Campaign
        val trigger = caller as String
        val isForegroundTrigger = trigger == "ON_FOREGROUND"
        var oneMatch = true

        if (!isForegroundTrigger || !campaign.isTestCampaign()) {
            for(form in campaign.getTriggeringConditions()){
                // Both the trigger's string form and the event name are compared, so one string
                // can match either kind of condition.
                if(!form.getTrigger().toString().equals(trigger) && !form.getEvent().getName().equals(trigger)){
                    continue
                }
                d_2.x("The event $trigger is contained in the list of triggers")
                return oneMatch
            }
            oneMatch = false
        }
        return oneMatch
    }

    // Forwards the signal straight to the controller's update.
    override fun signal() {
        (caller as StateController).update()
    }

    // Type 22 reports a failed token task as a message to the user. On success it copies the
    // String result to the clipboard and then confirms with a second message. Types 25 and 26
    // finish a wakeful intent or complete a pending result with null. Any other type cancels the
    // scheduled future, passing false so that a run already in progress is not interrupted.
    override fun onComplete(p0: Task) {
        when(type){
            22->{
                val isValidToken = p0.isSuccessful()
                val settingsDialogFragment = caller as SettingsDialogFragment
                if (!isValidToken) {
                    val msg = settingsDialogFragment.getString(2131886287)
                    settingsDialogFragment.showMessage(msg)
                } else {
                    val token = p0.getResult() as String
                    ClipboardHelper.copy(token, settingsDialogFragment.requireContext())
                    val msgSucess = settingsDialogFragment.getString(2131886294)
                    settingsDialogFragment.showMessage(msgSucess)
                }
            }
            25->{
                WakeLocks.completeWakefulIntent(caller as Intent)
            }
            26->{
                (caller as PendingResult).completion.setResult(null)
            }
            else->{
                (caller as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    // Types 11 and 12 return a value. Type 13 and the default branch fall through to the final
    // null.
    override fun execute(): Any? {
        when(type){
            11->{
                val trackerExecutor = caller as SqliteEventStore
                // Type 11: the collector starts with an empty primary list and null side fields.
                // CursorCallback fills it while it walks the dropped-event rows.
                val defaultValue = MetricsSummary.defaultValue
                val summary = ArrayValueCollector(18)
                summary.extra = null
                summary.primary = ArrayList<Any?>()
                summary.secondary = null
                summary.tag = ""
                var summaryBuilder = HashMap<Any?, Any?>()

                var db : SQLiteDatabase = trackerExecutor.getDatabase()

                // setTransactionSuccessful runs before the return, and endTransaction runs in
                // `finally`. If reading the cursor throws, the transaction ends without being
                // marked successful and is rolled back.
                db.beginTransaction()
                try {
                    val metrics = SqliteEventStore.readCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), CursorCallback(trackerExecutor, summaryBuilder, summary, 5)
                    ) as MetricsSummary
                    db.setTransactionSuccessful()

                    return metrics
                } finally {
                    db.endTransaction()
                }
            }
            12->{
                val trackerExecutor = caller as SqliteEventStore

                // Type 12 cutoff: with a clock at 1,000,000 ms and a cleanUpAge of 600,000 ms,
                // events with timestamp_ms below 400,000 are treated as expired.
                val expiry = trackerExecutor.clock.getTime() - trackerExecutor.config.cleanUpAge
                var db : SQLiteDatabase = trackerExecutor.getDatabase()
                db.beginTransaction()
                try {
                    val expiryQuery = expiry.toString()
                    // The same argument array feeds both the count query and the delete. This
                    // keeps the rows reported as dropped identical to the rows removed.
                    var arguments = arrayOf<String>(expiryQuery)

                    val cursor: Cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        arguments
                    )

                    try {
                        // Each row is one transport name with its expired count. Every one is
                        // recorded as dropped with the MESSAGE_TOO_OLD reason before the delete.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName: String? = cursor.getString(1)
                            trackerExecutor.recordDropped(
                                count,
                                DropReason.MESSAGE_TOO_OLD,
                                transportName
                            )
                        }
                    } finally {
                        // The cursor is closed before the delete and before the transaction ends,
                        // even when recording throws.
                        cursor.close()
                    }

                    // The number of deleted rows is returned. Recording and deletion commit
                    // together or not at all, because both are inside the one transaction.
                    var countDeletedEvents = db.delete("events", "timestamp_ms < ?", arguments)
                    db.setTransactionSuccessful()

                    return countDeletedEvents
                } finally {
                    db.endTransaction()
                }
            }
            13->{
                // Type 13 assumes the uploader's event store is the SQLite implementation.
                val helper = caller as MetricsUploader
                val database: SQLiteDatabase = (helper.eventStore as SqliteEventStore).getDatabase()

                database.beginTransaction()
                try {
                    // Clearing the dropped-event counters and stamping the upload time share one
                    // transaction. A partial failure therefore leaves both unchanged.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock reading is a number concatenated into the statement text,
                    // not bound as an argument.
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + (helper.eventStore as SqliteEventStore).clock.getTime()
                    ).execute()

                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else->{
                // Default branch: every stored transport context is handed to the work scheduler
                // with the same two extra arguments.
                val startup = caller as StartupScheduler

                val fieldList: Iterable<TransportContext> =
                    (startup.eventStore as SqliteEventStore).loadContexts(MappingFunction(20))
                for (j in fieldList) {
                    startup.workScheduler.schedule(
                        j, 1,
                        false
                    )
                }
            }
        }

        return null
    }

    // Type 2 runs the primary Action when the result is true and the secondary Action otherwise.
    // Both must be set on the holder. Types 21 and 23 and the default branch accept a picker
    // result only when it is RESULT_OK with an intent carrying a data URI. That URI goes into the
    // fragment's view model, and any other result is ignored.
    override fun onResult(p0: Any?) {
        when(type){
            2->{
                val granted = p0 as Boolean
                val holder = caller as ArrayValueCollector
                if (granted) {
                    (holder.primary as Action).invoke()
                } else {
                    (holder.secondary as Action).invoke()
                }
            }
            21->{
                val data = p0 as ActivityResult
                if(data.resultCode == Activity.RESULT_OK){
                    if(data.intent != null){
                        var uri: Uri? = data.intent!!.data
                        if(uri != null){
                            var dam_view_model = (caller as DamConverterDialogFragment).viewModel
                            dam_view_model.fileUri.set(
                                uri
                            )
                        }
                    }
                }
            }
            23->{
                val data = p0 as ActivityResult
                if(data.resultCode == Activity.RESULT_OK){
                    if(data.intent != null){
                        var uri: Uri? = data.intent!!.data
                        if(uri != null){
                            var loc_view_model = (caller as PridaTorDialogFragment).viewModel
                            // This fragment's fileUri is updated through setValue, while the other
                            // two branches call set.
                            loc_view_model.fileUri.setValue(
                                uri
                            )
                        }
                    }
                }
            }
            else->{
                val data = p0 as ActivityResult
                if(data.resultCode == Activity.RESULT_OK){
                    if(data.intent != null){
                        var uri: Uri? = data.intent!!.data
                        if(uri != null){
                            var sp_view_model = (caller as SpConverterDialogFragment).viewModel
                            sp_view_model.fileUri.set(
                                uri
                            )
                        }
                    }
                }
            }
        }

    }

    // Type 3 returns `caller` itself and ignores the container. Type 7 and the default branch
    // build their component through the registrar's static `a`, passing the container on.
    override fun create(p0: ComponentContainer): Any? {
        when(type){
            3->{
                return caller
            }
            7->{
                val componentContainer: ComponentContainer = p0
                val registrar = caller as FirebaseInAppMessagingRegistrar
                return FirebaseInAppMessagingRegistrar.a(registrar, componentContainer)
            }
            else->{
                val componentContainer: ComponentContainer = p0
                val registrar = caller as FirebaseInAppMessagingDisplayRegistrar
                return FirebaseInAppMessagingDisplayRegistrar.a(registrar, componentContainer)
            }
        }

    }

    // Adapts the single EventListener held in `caller` into factory form and asks that factory for
    // the call's listener.
    override fun create(call: Call): EventListener {
        return (caller as EventListener).asFactory().create(call)
    }

    // The provider is read at the moment the handler runs, and its value replaces the target's
    // instance.
    override fun handle(p0: Provider) {
        val trackerExecutor = caller as ProviderTarget
        trackerExecutor.instance = p0.get()
    }

    // Sends one POST with a gzip-compressed JSON body and maps the outcome to an HttpResponse.
    // Redirects are not followed here. Codes 301, 302 and 307 come back with the Location URL so
    // the caller can retry there. Failures while opening the connection or writing the body become
    // a 500 (connection or host) or a 400 (encoding or other I/O). Both carry no URL and a zero
    // wait. Any other non-200 code is returned bare. A 200 also carries the server's
    // nextRequestWaitMillis.
    @Throws(IOException::class)
    fun sendRequest(p0: Any?): HttpResponse {
        val request = p0 as HttpRequest
        val backend = caller as CctBackend
        val url = request.url
        val tag = Logging.tag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // Connection timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The Content-Encoding header must match the gzip wrapping applied to the body below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Both streams are closed by `use`. Closing the GZIPOutputStream writes the gzip
            // trailer before the underlying stream closes.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder = backend.encoderHolder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.value as EncoderConfig
                    val encoder = JsonEncoder(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoder.encode(body)
                    encoder.finish()
                    // The BufferedWriter is never closed, so this flush is what pushes its
                    // buffered JSON into the compressor before the streams close.
                    encoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }
        // Reading the code waits for the server's reply. It is outside the try, so failures from
        // here on propagate as the declared IOException.
        val responseCode = connection.responseCode
        val statusTag = Logging.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"))
        // Example: a 307 skips this block and returns (307, Location URL, 0). A 503 returns (503,
        // null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                stream.use { responseStream ->
                    val nextRequestMillis =
                        LogResponse.fromJson(BufferedReader(InputStreamReader(responseStream))).nextRequestWaitMillis
                    // The result carries no redirect URL, only the server-requested wait before
                    // the next request.
                    return HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // Redirect: hand the new location back to the caller
        val headerField = connection.getHeaderField("Location")
        return HttpResponse(responseCode, URL(headerField), 0L)
    }

    // Wraps the bytes in a Payload whose second field is null and publishes it through the
    // container.
    fun publishBytes(bytes: ByteArray) {
        val payload = Payload(bytes, null)
        (caller as ComponentContainer).publish(payload)
    }

    // On API 25 and later, when the lowest flag bit is set, read permission is requested first. If
    // that fails, the call returns false without inserting anything. The content is then sent as a
    // ClipData of its description and URI, with link URI and extras, to the edit text's receivers.
    // It returns true only when performReceive returns null.
    fun commitContent(inputContentInfo: ValueHolder, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdk = Build.VERSION.SDK_INT
        var committed = false
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.value as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val parcelable = (inputContentInfo.value as ContentInfoImpl).unwrap() as Parcelable
            // A copy is made so the caller's Bundle is never modified by the extra added below.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = (inputContentInfo.value as ContentInfoImpl).getDescription()
        val info = inputContentInfo.value as ContentInfoImpl
        val data = ClipData(description, ClipData.Item(info.getContentUri()))
        val builder: ContentBuilder
        // On API 31 and later the platform builder is used, and below that the compat builder.
        // Both get the same clip and the same source value 2.
        if (sdk >= 31) {
            builder = PlatformContentBuilder(data, 2)
        } else {
            val compatBuilder = CompatContentBuilder()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        if (ContentReceivers.performReceive(caller as CompatEditText, payload) == null) {
            committed = true
        }
        return committed
    }

}
