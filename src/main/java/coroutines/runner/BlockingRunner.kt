package coroutines.runner

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor

/**
 * Runs the given [block] on the dispatcher of [scope] and blocks the calling thread until the
 * result is available.
 *
 * @param scope the coroutine scope whose dispatcher runs the [block]
 * @param block the suspending lambda to execute
 */
internal class BlockingRunner(
  private val scope: CoroutineScope,
  private val block: suspend CoroutineScope.() -> Any?,
) {

  /**
   * Launches the [block] undispatched in [GlobalScope] and waits for it with `runBlocking`.
   *
   * If the waiting thread is interrupted before the block completes, waiting starts again.
   *
   * @return the result of the [block] function
   */
  fun run(): Any? {
    // Throws if the scope's context carries no interceptor; the block and the blocking wait both
    // need a concrete dispatcher.
    val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
    val deferred = CompletableDeferred<Any?>()
    // UNDISPATCHED runs the block on the calling thread up to its first suspension, so work starts
    // before runBlocking is entered.
    GlobalScope
      .launch(dispatcher, CoroutineStart.UNDISPATCHED) { DeferredRunner(deferred, block).run(this) }
    // An interrupt while waiting is swallowed and the wait restarts; the loop only ends once the
    // block has produced a result or an exception.
    while (!deferred.isCompleted) {
      try {
        return runBlocking(dispatcher) { DeferredAwaiter(deferred).await() }
      } catch (_: InterruptedException) {
      }
    }
    // Reached only when the deferred completed during an interrupted wait; rethrows the stored
    // exception if the block failed.
    return deferred.getCompleted()
  }
}
