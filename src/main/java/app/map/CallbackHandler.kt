/*
 * Implements many single-method callback interfaces in one class. The type given at construction
 * picks what several methods do, so one object can act as an error logger, a component factory, a
 * listener dispatcher, an insets listener or a completion action. DependencyContainer.send passes
 * type 23 as its transport callback.
 */
package app.map

import B4.m_2

import F0.n_2
import F0.o_2

import R.p_2
import R.q0_2

import android.util.Log
import android.view.View

import io.reactivex.functions.Action

import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.inject.Provider
import app.map.registrars.ExecutorsRegistrar
import app.map.registrars.TransportRegistrar

class CallbackHandler(val type: Int) :
    P8.f_2, m_2, n_2, P4.e_2, p5.a_2,
    Q3.f_2, p_2, X4.a_2, U5.b_2, Action {

    /**
     * Type 27 logs the impression store failure, every other type logs the rate limiter message,
     * and error is never read.
     */
    override fun a(error: Any?) {
        when (type) {
            27 -> Log.e("FIAM.Headless", "Impression store write failure")
            else -> Log.e("FIAM.Headless", "Rate limiter client write failure")
        }
    }

    /**
     * Types 13 to 15 return executors held by ExecutorsRegistrar; any type not listed, such as 12,
     * falls through to TransportRegistrar.a.
     */
    override fun b(container: DependencyContainer): Any? = when (type) {
        11 -> AbtRegistrar.a(container)
        13 -> ExecutorsRegistrar.a.get()
        14 -> ExecutorsRegistrar.c.get()
        15 -> ExecutorsRegistrar.b.get()
        16 -> Q4.k_2.INSTANCE
        19 -> TransportRegistrar.c(container)
        20 -> TransportRegistrar.b(container)
        else -> TransportRegistrar.a(container)
    }

    override fun c(id: Any?) {
        com.bumptech.glide.d_2.y("Starting InAppMessaging runtime with Installation ID $id")
    }

    override fun d(): Boolean = false

    override fun e(provider: Provider<*>) {}

    override fun f(listener: F0.m_2, event: o_2) {
        when (type) {
            2 -> listener.g(event)
            3 -> listener.f(event)
            4 -> listener.e(event)
            5 -> listener.a()
            else -> listener.c()
        }
    }

    /**
     * Throws for every type.
     */
    override fun get(): Any = throw IllegalStateException()

    /**
     * Only the bottom padding changes, since left, top and right keep the view's current values,
     * and q0_2.b is returned instead of the incoming insets.
     */
    override fun m(v: View, insets: q0_2): q0_2 {
        // Pads the view's bottom by the window insets
        val barInsets = insets.a.f(647)
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, barInsets.d)
        return q0_2.b
    }

    override fun run() {
        com.bumptech.glide.d_2.x("Impression store write success")
    }
}
