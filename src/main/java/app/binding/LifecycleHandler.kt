/*
 * Reacts to lifecycle events in one of four ways, chosen by kind at construction, and casts source
 * to a different type in each branch, so kind and source must be paired correctly. Kinds 0 and 2
 * accept only ON_CREATE as the next event and unregister themselves, so they run once. Kind 1
 * inspects an adapter array. Any other kind stays registered and acts on every ON_STOP.
 */
package app.binding

import androidx.lifecycle.L_2
import androidx.lifecycle.GeneratedAdapter as g
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import c0.t_2
import androidx.savedstate.SavedStateRegistry.AutoRecreated as Recreatable

class LifecycleHandler(private val source: Any, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw AssertionError("Next event must be ON_CREATE")
                }
                // Unregistering here means no later event reaches this branch again.
                owner.lifecycle.removeObserver(this)
                // A null bundle means nothing was stored under this key, and the branch ends
                // without further work.
                val bundle = (source as HasBinding).getBinding().consumeRestoredState("androidx.savedstate.Restarter")
                if (bundle != null) {
                    // A bundle without the class list is treated as an error rather than as an
                    // empty list.
                    val classNames = bundle.getStringArrayList("classes_to_restore")
                        ?: throw IllegalStateException(
                            "Bundle with restored state for the component \"androidx.savedstate.Restarter\" " +
                                    "must contain list of strings by the key \"classes_to_restore\""
                        )

                    for (className in classNames) {
                        val clazz = try {
                            // Passing false loads the class without running its static
                            // initialisers, using the handler's own class loader.
                            Class.forName(className, false, LifecycleHandler::class.java.classLoader)
                                .asSubclass(Recreatable::class.java)
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException("Class $className wasn't found", e)
                        }
                        // asSubclass() ensures that the class has the right type
                        val constructor = try {
                            // getDeclaredConstructor finds the no-argument constructor even when
                            // it is not public, which is why it is made accessible next.
                            clazz.getDeclaredConstructor()
                        } catch (e: NoSuchMethodException) {
                            throw IllegalStateException(
                                "Class " + clazz.simpleName + " must have default constructor in order to be " +
                                        "automatically recreated", e
                            )
                        }
                        constructor.isAccessible = true
                        // Every exception raised in this block, including the one thrown after
                        // construction, is rethrown wrapped with the class name, so the loop stops
                        // at the first class.
                        try {
                            constructor.newInstance()
                            // Recreatable has no implementations, so the new instance can never be used as one
                            throw ClassCastException()
                        } catch (e: Exception) {
                            throw RuntimeException("Failed to instantiate $className", e)
                        }
                    }
                }
            }
            1 -> {
                HashMap<Any, Any>()

                val adapters = source as Array<g>

                // g has no implementations, so calling an adapter can only fail
                if (adapters.isNotEmpty()) {
                    throw NullPointerException()
                }

                if (adapters.isNotEmpty()) {
                    throw NullPointerException()
                }
            }
            2 -> {
                // check raises IllegalStateException naming the actual event, unlike the
                // AssertionError in kind 0.
                check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE, it was $event" }
                owner.lifecycle.removeObserver(this)
                (source as L_2).b()
            }
            else -> {
                // Other events are ignored, and a null view is skipped by the safe call.
                if (event == Lifecycle.Event.ON_STOP) {
                    (source as t_2).view?.cancelPendingInputEvents()
                }
            }
        }
    }
}
