package utils

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData with the set(value) the activity-result callbacks (EventDispatcher) call on a
 * converter's picked-file holder; it is setValue, so it must be called on the main thread.
 */
open class SettableLiveData<T> : MutableLiveData<T>() {
    /**
     * Same as value =: active observers are notified before set returns.
     */
    fun set(value: T) {
        this.value = value
    }
}
