/*
 * A lifecycle observer that stores an ObserverHost and ignores every event it receives.
 */
package app.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import hosts.ObserverHost

class OwnerObserver(val owner : ObserverHost) : LifecycleEventObserver {
    /**
     * The owner parameter shadows the property inside this callback.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Lifecycle events need no handling here
    }
}
