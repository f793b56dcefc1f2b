/*
 * Adapts a plain lambda to a LiveData Observer, forwarding each value to it and treating two
 * observers as equal when they wrap the same function delegate.
 */
package app.map.overlay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(
    private val kind: Int,
    private val callback: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function1<*, *> = callback

    override fun onChanged(value: T) = callback(value)

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode() = callback.hashCode()
}
