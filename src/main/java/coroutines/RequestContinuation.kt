// BaseContinuationImpl and CompletedContinuation are internal to the Kotlin stdlib; this copy of
// its ContinuationImpl builds on them the way the original does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

abstract class RequestContinuation constructor(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    @Transient
    private var intercepted: Continuation<Any?>? = null

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    // Wraps this continuation with the context's interceptor once and caches the result.
    fun intercepted(): Continuation<Any?> {
        // Without an interceptor in the context, this continuation is its own intercepted form.
        val result: Continuation<Any?> = intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
        intercepted = result
        return result
    }

    override fun releaseIntercepted() {
        // Nothing is handed back when no wrapper was made or the interceptor returned this itself.
        if(intercepted != null && intercepted != this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted!!)
        }
        intercepted = CompletedContinuation
    }
}
