package app.binding

import androidx.lifecycle.Lifecycle.Event as k_2
import androidx.lifecycle.LifecycleEventObserver as q_2
import androidx.lifecycle.LifecycleOwner as s_2
import hosts.ObserverHost

/**
 * The host is stored but never read, because the callback does nothing.
 */
class OwnerObserver(val owner : ObserverHost) : q_2 {
    override fun onStateChanged(owner: s_2, event: k_2) {
        // Lifecycle events need no handling here
    }
}
