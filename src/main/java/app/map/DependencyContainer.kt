/*
 * Holds five untyped slots whose meaning depends on how the instance was built and which methods
 * are then called. As a dependency lookup, four slots hold the declared sets for plain, Provider,
 * Deferred and Set requests, and nullSafeGeoPoint holds the delegate that resolves them. Marker
 * callbacks read a stored marker and callback from the slots, createQueue turns them into a
 * preference-backed string queue, and send reads them as transport settings. Each method casts the
 * slots it needs, so calling a method meant for another role fails at the cast.
 */
package app.map

import P4.s_2
import P4.t_2

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.Window

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transformer
import com.google.firebase.events.Publisher
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import e3.r_2

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

import k7.l_2
import k7.m_2

import app.annotation.h1_2

import org.osmdroid.util.GeoPoint

class DependencyContainer : P8.g, P4.c_2, l_2 {
    var overlaysContainer: Any? = null
    var mapView: Any? = null
    var locationOverlay: Any? = null
    var geoPointContainer: Any? = null
    var nullSafeGeoPoint: Any? = null

    constructor(
        locationOverlay: Any?,
        mapView: Any?,
        overlaysContainer: Any?,
        geoPointContainer: Any?,
        nullSafeGeoPoint: Any?,
    ) {
        this.locationOverlay = locationOverlay
        this.mapView = mapView
        this.overlaysContainer = overlaysContainer
        this.geoPointContainer = geoPointContainer
        this.nullSafeGeoPoint = nullSafeGeoPoint
    }

    constructor()

    /**
     * Here overlaysContainer and geoPointContainer hold the same delegate, and nullSafeGeoPoint is
     * created from this instance only after the other four slots are assigned.
     */
    constructor(components: f7.a_2, typeParameterResolver: f7.e_2, delegate: r6.e_2) {
        locationOverlay = components
        mapView = typeParameterResolver
        overlaysContainer = delegate
        geoPointContainer = delegate
        nullSafeGeoPoint = com.google.android.gms.internal.measurement.c_2(this, typeParameterResolver)
    }

    /**
     * The variant is not stored; all slots start null until a caller such as createQueue fills
     * them.
     */
    constructor(variant: Int)

    override fun a(): Deferred<*> = e(s_2.a(M4.c_2::class.java))

    /**
     * Set requests are checked against geoPointContainer, and an undeclared type throws A5.f_2
     * before the delegate is asked; setOf reaches here too.
     */
    override fun b(qualified: s_2): Set<*> {
        if (!(geoPointContainer as Set<*>).contains(qualified)) {
            throw A5.f_2("Attempting to request an undeclared dependency Set<$qualified>.", 6)
        }
        return (nullSafeGeoPoint as P4.c_2).b(qualified)
    }

    override fun c(type: Class<*>): Provider<*> = n(s_2.a(type))

    /**
     * The marker argument is ignored: the position comes from the marker stored in mapView and
     * goes to the callback in locationOverlay, while f sends it to the callback in
     * overlaysContainer instead.
     */
    override fun d(marker: P8.h_2) {
        val position = (mapView as P8.h_2).j
        (locationOverlay as (GeoPoint) -> Unit).invoke(position)
    }

    /**
     * Deferred requests are checked against overlaysContainer, so a() works only when that set
     * declares M4.c_2.
     */
    override fun e(qualified: s_2): Deferred<*> {
        if (!(overlaysContainer as Set<*>).contains(qualified)) {
            throw A5.f_2("Attempting to request an undeclared dependency Deferred<$qualified>.", 6)
        }
        return (nullSafeGeoPoint as P4.c_2).e(qualified)
    }

    override fun f(marker: P8.h_2) {
        val position = (mapView as P8.h_2).j
        (overlaysContainer as (GeoPoint) -> Unit).invoke(position)
    }

    /**
     * Calls g on the object in mapView first, then puts the w7.a_2 wrapper into
     * overlaysContainer's map r under the key in geoPointContainer, so a repeated key replaces the
     * earlier entry.
     */
    override fun g() {
        (mapView as h1_2).g()
        val value = w7.a_2(s6.j.k0(nullSafeGeoPoint as ArrayList<*>) as U6.b_2)
        val key = geoPointContainer as r7.f_2
        ((overlaysContainer as h1_2).r as HashMap<Any?, Any?>).put(key, value)
    }

    /**
     * Plain lookups are checked against locationOverlay. A request for Publisher returns a new t_2,
     * not the resolved value.
     */
    override fun get(type: Class<*>): Any? {
        val qualified = s_2.a(type)
        if (!(locationOverlay as Set<*>).contains(qualified)) {
            val message = "Attempting to request an undeclared dependency $type."
            throw A5.f_2(message, 6)
        }
        val value = (nullSafeGeoPoint as P4.c_2).get(type)
        if (type != Publisher::class.java) {
            return value
        }
        // The cast still throws if the delegate returns something other than a Publisher or null,
        // although the value is then dropped.
        value as Publisher?
        return t_2()
    }

    /**
     * h, i, j, l and m pass their arguments unchanged to the object in locationOverlay.
     */
    override fun h(key: r7.f_2, literal: w7.f_2) {
        (locationOverlay as h1_2).h(key, literal)
    }

    override fun i(key: r7.f_2, value: Any?) {
        (locationOverlay as h1_2).i(key, value)
    }

    override fun j(owner: r7.b_2, key: r7.f_2): l_2 = (locationOverlay as h1_2).j(owner, key)

    /**
     * Uses the same declared set as get but takes an already qualified key and has no Publisher
     * special case.
     */
    override fun k(qualified: s_2): Any? {
        if (!(locationOverlay as Set<*>).contains(qualified)) {
            throw A5.f_2("Attempting to request an undeclared dependency $qualified.", 6)
        }
        return (nullSafeGeoPoint as P4.c_2).k(qualified)
    }

    override fun l(key: r7.f_2): m_2 = (locationOverlay as h1_2).l(key)

    override fun m(key: r7.f_2, owner: r7.b_2, entry: r7.f_2) {
        (locationOverlay as h1_2).m(key, owner, entry)
    }

    /**
     * Provider requests use mapView as the declared set; c(type) reaches here after qualifying the
     * class with s_2.a.
     */
    override fun n(qualified: s_2): Provider<*> {
        if (!(mapView as Set<*>).contains(qualified)) {
            throw A5.f_2("Attempting to request an undeclared dependency Provider<$qualified>.", 6)
        }
        return (nullSafeGeoPoint as P4.c_2).n(qualified)
    }

    override fun o(marker: P8.h_2) {
        // Uses the window and context held in geoPointContainer and nullSafeGeoPoint; the marker
        // is not read.
        H8.a_2.n(geoPointContainer as Window, nullSafeGeoPoint as Context)
    }

    // Texts longer than 64 characters reuse one cached holder
    fun wrapText(text: String): e8.g {
        // Example: a 65-character string is written into the single cached e8.i_2 and returned, so
        // a later long text overwrites what an earlier caller holds, while a 64-character string
        // gets a fresh e8.h_2.
        if (text.length > 64) {
            if (locationOverlay == null) {
                locationOverlay = e8.i_2()
            }
            val cached = locationOverlay as e8.i_2
            cached.a = text
            return cached
        }
        val value = e8.h_2()
        value.a = text
        return value
    }

    fun peek(): String? {
        // Locks on the deque itself, the same monitor that remove and createQueue use, so a peek
        // never runs during a load or a removal.
        synchronized(geoPointContainer as ArrayDeque<*>) {
            return (geoPointContainer as ArrayDeque<*>).peek() as String?
        }
    }

    fun remove(o: Any?): Boolean {
        synchronized(geoPointContainer as ArrayDeque<*>) {
            val removed = (geoPointContainer as ArrayDeque<Any?>).remove(o)
            if (removed) {
                // The follow-up task is handed to the executor only when an item was actually
                // removed; a miss returns false with nothing scheduled.
                val task = G.a_2(this, 19)
                (nullSafeGeoPoint as ScheduledThreadPoolExecutor).execute(task)
            }
            return removed
        }
    }

    /**
     * Copies fields a and b of the e3.j in locationOverlay into a new transport context at default
     * priority. It then builds an event named by the string in mapView, with an empty metadata
     * map, values taken from transport.a and transport.b, and a payload that is the transformer's
     * output for event.a with the stored encoding. The transformer must return a ByteArray or the
     * cast fails, and the task runs on the scheduler's executor with CallbackHandler(23).
     */
    fun send(event: b3.a_2) {
        val callback = CallbackHandler(23)
        val context = locationOverlay as e3.j
        val backendName = mapView as String
        val transformer = geoPointContainer as Transformer<Any?, Any?>
        val encoding = overlaysContainer as Encoding
        val transport = nullSafeGeoPoint as r_2
        val priority = Priority.DEFAULT
        val builder = e3.j.a()
        builder.B(context.a)
        builder.t = priority
        builder.s = context.b
        val transportContext = builder.f()
        val eventBuilder = e3.h_2()
        eventBuilder.v = HashMap<String, String>()
        eventBuilder.t = transport.a.e()
        eventBuilder.u = transport.b.e()
        eventBuilder.e = backendName
        eventBuilder.s = e3.m_2(encoding, transformer.apply(event.a) as ByteArray)
        eventBuilder.r = null
        val internalEvent = eventBuilder.o()
        val scheduler = transport.c as j3.b_2
        val task = U8.m_2(scheduler, transportContext, callback, internalEvent)
        scheduler.b.execute(task)
    }

    fun setOf(type: Class<*>): Set<*> = b(s_2.a(type))

    companion object {
        // Loads the queued topic operations stored in the preferences
        @JvmStatic
        fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): DependencyContainer {
            // The variant argument is ignored; every slot is assigned below before the queue is
            // used.
            val queue = DependencyContainer(0)
            queue.geoPointContainer = ArrayDeque<Any?>()
            queue.locationOverlay = preferences
            queue.mapView = "topic_operation_queue"
            queue.overlaysContainer = ","
            queue.nullSafeGeoPoint = executor
            val items = queue.geoPointContainer as ArrayDeque<Any?>
            // Loads while holding the deque's lock, so peek and remove on other threads wait until
            // the queue is filled.
            synchronized(items) {
                (queue.geoPointContainer as ArrayDeque<Any?>).clear()
                val string = (queue.locationOverlay as SharedPreferences).getString(queue.mapView as String, "")
                // A stored value loads only if it contains the separator: "a,,b" splits into a, an
                // empty part and b and queues a and b, while a lone "a" leaves the queue empty.
                if (!TextUtils.isEmpty(string) && string!!.contains(queue.overlaysContainer as String)) {
                    val parts = string.split((queue.overlaysContainer as String).toRegex())
                    if (parts.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (s in parts) {
                        if (!TextUtils.isEmpty(s)) {
                            (queue.geoPointContainer as ArrayDeque<Any?>).add(s)
                        }
                    }
                }
            }
            return queue
        }
    }
}
