package app.measurement

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The core library's internal continuation-backed OutcomeReceiver, as the copied MeasurementClient passes
 * it to the platform: the result or the error resumes the continuation.
 */
class OutcomeReceiverCallback<T, R>(private val cont: Continuation<R>) : OutcomeReceiver<T, Exception> {
    /**
     * Unchecked cast: no check happens here, so a T that is not an R fails only where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: T) {
        cont.resume(result as R)
    }

    override fun onError(error: Exception) {
        cont.resumeWithException(error)
    }
}
