package app.ui.callbacks

import androidx.lifecycle.Observer

/**
 * Adapts one of the app's function-shaped callbacks (UiCallback, AdminLoginCallback, ...) to a
 * LiveData Observer: every value the LiveData emits is handed to observing.
 */
class PointDetailsObserver<T>(private val observing: (Any?) -> Any?) : Observer<T> {
    /**
     * The callback's return value is dropped. A null value is passed on like any other.
     */
    override fun onChanged(value: T) {
        observing(value)
    }
}
