/*
 * A lifecycle observer with two behaviours picked by the constructor. The activity-taking
 * constructor gives mode 0, which on ON_CREATE (API 33 and up) links the activity's
 * OnBackPressedDispatcher to the platform back-invoked dispatcher. The no-argument constructor
 * gives mode 1, which on ON_DESTROY uses reflection on InputMethodManager to clear its
 * next-served-view field when the served view is detached. The reflected fields and their lookup
 * state live in the companion object, so the lookup runs at most once per process and all
 * instances share it.
 */
package backhandling

import android.os.Build
import androidx.activity.ComponentActivity as HostActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.reflect.Field

class BackDispatchObserver : LifecycleEventObserver {
    /**
     * Set once at construction, 1 for the no-argument constructor and 0 for the one taking an
     * activity; onStateChanged branches on it.
     */
    @JvmField
    val mode: Int

    @JvmField
    var host: HostActivity? = null

    constructor() {
        mode = 1
    }

    constructor(host: HostActivity) {
        mode = 0
        this.host = host
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (mode) {
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (reflectionState == 0) {
                        try {
                            // Set to 2 before any lookup, so if a getDeclaredField throws
                            // NoSuchFieldException the state stays 2 and later ON_DESTROY events
                            // skip reflection for good.
                            reflectionState = 2
                            servedViewField =
                                InputMethodManager::class.java.getDeclaredField("mServedView")
                                    .apply { isAccessible = true }

                            nextServedViewField =
                                InputMethodManager::class.java.getDeclaredField("mNextServedView")
                                    .apply { isAccessible = true }

                            handlerField = InputMethodManager::class.java.getDeclaredField("mH")
                                .apply { isAccessible = true }

                            reflectionState = 1
                        } catch (ignored: NoSuchFieldException) {
                        }
                    }
                    if (reflectionState == 1) {
                        val inputMethodManager =
                            host!!.getSystemService("input_method") as InputMethodManager

                        val h: Any = try {
                            handlerField[inputMethodManager]
                        } catch (e: IllegalAccessException) {
                            return
                        } ?: return

                        // Locks on the manager's mH object, so reading the served view and
                        // clearing the next-served view form one step for any other code that
                        // locks on the same object.
                        synchronized(h) {
                            val servedView = try {
                                servedViewField[inputMethodManager] as View?
                            } catch (e: IllegalAccessException) {
                                return
                            } catch (e: ClassCastException) {
                                return
                            }
                            if (servedView == null) {
                                return
                            }
                            // A served view still attached to a window is left alone; only a
                            // detached one leads to clearing the next-served view.
                            if (servedView.isAttachedToWindow) {
                                return
                            }
                            try {
                                nextServedViewField[inputMethodManager] = null
                            } catch (e: IllegalAccessException) {
                                return
                            }
                        }
                        inputMethodManager.isActive
                    }
                }
            }

            0 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        val dispatcher = host!!.onBackPressedDispatcher
                        // source is cast to the activity type, so this observer must be registered
                        // on a ComponentActivity's lifecycle or the cast throws.
                        dispatcher.setOnBackInvokedDispatcher((source as HostActivity).onBackInvokedDispatcher)
                    }
                }
            }
        }
    }

    companion object {
        // 0 means reflection is not initialized
        // 1 means reflection was initialized successfully
        // 2 means field access failed, we should not try again.
        @JvmField
        var reflectionState = 0
        lateinit var servedViewField: Field
        lateinit var nextServedViewField: Field
        lateinit var handlerField: Field
    }
}
