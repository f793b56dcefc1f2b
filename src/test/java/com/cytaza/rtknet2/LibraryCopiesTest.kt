/*
 * Runs library code the app calls directly, with each piece built by hand inside a test. The
 * pieces are the serial executor over both executor interfaces it accepts, the framework SQLite
 * open helper, two reactive-streams subscriptions and the fusion modes they grant, a cleaner
 * thread fed from a reference queue, and the measurement client's web-source registration. Where a
 * pool or platform service is needed, a local fake runs the work inline and records what reaches
 * it. That way each assertion can follow the call without waiting.
 */
package com.cytaza.rtknet2

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.WebSourceParams
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.concurrent.SerialExecutor
import app.database.FrameworkOpenHelper
import app.executor.TaskExecutor
import app.measurement.MeasurementClient
import org.reactivestreams.Subscriber
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.reactivestreams.Subscription
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reactive.subscriptions.ScalarSubscription
import reactive.subscriptions.SingleItemQueue
import runnable.tasks.TaskRunnable

/** The library copies that the app's own code runs: executors, the open helper, subscriptions, the cleaner, measurement. */
@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    /** App started Koin for this test; the next test's App starts it again. */
    @After
    fun stopApp() = stopKoin()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun serialExecutorsRunTheNextTaskAfterOneThrows() {
        // Like a pool, the wrapped executor outlives a task that throws.
        val pool = { task: Runnable -> try { task.run() } catch (e: IllegalStateException) { } }
        // Both constructors are checked, one taking the app's TaskExecutor and one taking
        // java.util.concurrent.Executor. The pool runs each task inline and swallows
        // IllegalStateException, so each execute call has finished before the next line runs.
        for (serial in listOf(SerialExecutor(object : TaskExecutor { override fun execute(task: Runnable) = pool(task) }), SerialExecutor(Executor(pool)))) {
            val ran = mutableListOf<String>()
            // The check passes only if the serial executor moves on to its queued task even after
            // the running one throws; otherwise ran stays empty.
            serial.execute { throw IllegalStateException("first task fails") }
            serial.execute { ran += "second" }
            assertEquals(listOf("second"), ran)
        }
    }

    @Test
    fun openHelperOpensWithWriteAheadLoggingSetBeforeTheFirstAccess() {
        // Version 1 with empty create and upgrade callbacks is enough, since the test only opens
        // the database.
        val helper = FrameworkOpenHelper(context, "library-copies.db", object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        })
        // Write-ahead logging is set before getWritableDatabase, so the helper has to apply it
        // when it first opens the file.
        helper.setWriteAheadLoggingEnabled(true)
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled)
        helper.close()
    }

    @Test
    fun subscriptionsGrantOnlyTheFusionModeAskedFor() {
        val got = mutableListOf<Any>()
        // One subscriber serves both subscriptions and records values and completions in arrival
        // order, so the final list checks the order as well.
        val subscriber = object : Subscriber<Any> {
            override fun onSubscribe(s: Subscription) {}
            override fun onNext(t: Any) { got += t }
            override fun onError(t: Throwable) {}
            override fun onComplete() { got += "complete" }
        }
        // A sync-only consumer gets no fusion from the single-value queue and takes its later value by request.
        val single = SingleValue(subscriber)
        assertEquals(0, single.requestFusion(1))
        // Demand is requested before the value exists, so deliver emits "later" at once, followed
        // by completion.
        single.request(1)
        single.deliver("later")
        // An async-only consumer gets no fusion from the scalar and takes its value by request.
        val scalar = ScalarSubscription(subscriber, "fixed")
        assertEquals(0, scalar.requestFusion(2))
        scalar.request(1)
        // Each subscription gives its value and then completes.
        assertEquals(listOf("later", "complete", "fixed", "complete"), got)
        // Asking for mode 3 (sync and async together) gets async (2) from the single-value queue
        // and sync (1) from the scalar.
        assertEquals(2, SingleValue(subscriber).requestFusion(3))
        assertEquals(1, ScalarSubscription(subscriber, "fixed").requestFusion(3))
    }

    /** The single-value queue with the cancel its subclasses give it (state 4). */
    private class SingleValue(subscriber: Subscriber<Any>) : SingleItemQueue(subscriber) {
        /**
         * Cancelling sets the state to 4 through lazySet, which does not force a full memory
         * barrier.
         */
        override fun cancel() = lazySet(4)
        /**
         * The byte and short views are taken from toInt, so they always match the state.
         */
        override fun toByte() = toInt().toByte()
        override fun toShort() = toInt().toShort()
    }

    @Test
    fun referenceCleanerStopsWhenItsThreadIsInterrupted() {
        val cleaner = h5.f_2(null).apply { s = ReferenceQueue<Any>() }
        // The thread is a daemon, so a thread that never stops does not keep the test JVM running.
        val thread = Thread(TaskRunnable(cleaner, 26)).apply { isDaemon = true; start() }
        thread.interrupt()
        // join waits at most 5000 ms, so a thread that ignores the interrupt fails the isAlive
        // check instead of hanging the run.
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun webSourcesAreHandedToThePlatform() {
        val registered = mutableListOf<android.adservices.measurement.WebSourceRegistrationRequest>()
        // The fake platform records each request and completes its callback on the executor it is
        // given. The client must therefore pass both an executor and a callback, since the !!
        // calls throw on null.
        val platform = object : MeasurementManager(context) {
            override fun registerWebSource(
                request: android.adservices.measurement.WebSourceRegistrationRequest,
                executor: Executor?,
                callback: OutcomeReceiver<Any, Exception>?
            ) {
                registered += request
                executor!!.execute { callback!!.onResult(Any()) }
            }
        }
        val source = Uri.parse("https://ads.example/source")
        val request = WebSourceRegistrationRequest(
            listOf(WebSourceParams(source, true)), Uri.parse("https://shop.example"), null, null, Uri.parse("https://shop.example/cart"), null
        )
        // registerWebSources runs in runBlocking, and the fake completes its callback inline
        // through the executor, so the request is recorded once this line returns.
        runBlocking { object : MeasurementClient(platform) {}.registerWebSources(request) }
        val sent = registered.single()
        // The platform request must keep each source's registration address and debug-key flag,
        // along with the top origin and the web destination of the library request.
        assertEquals(listOf(source to true), sent.sourceParams.map { it.registrationUri to it.isDebugKeyAllowed })
        assertEquals(Uri.parse("https://shop.example"), sent.topOriginUri)
        assertEquals(Uri.parse("https://shop.example/cart"), sent.webDestination)
    }
}
