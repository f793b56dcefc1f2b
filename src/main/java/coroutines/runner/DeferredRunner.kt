package coroutines.runner

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/**
 * Runs the given [block] inside a coroutine and completes [deferred] with its outcome.
 *
 * The [deferred] is completed with the result of the [block], or with the exception if the
 * [block] throws.
 *
 * @param deferred the deferred result to complete when the [block] finishes execution
 * @param block the suspending lambda to execute
 */
internal class DeferredRunner(
  private val deferred: CompletableDeferred<Any?>,
  private val block: suspend CoroutineScope.() -> Any?,
) {

  /** Executes the [block] in a coroutine scope and completes the deferred with the result. */
  suspend fun run(scope: CoroutineScope) {
    // runCatching also catches CancellationException, so a cancelled block completes the deferred
    // exceptionally instead of leaving it pending; waiters always see an outcome.
    deferred.completeWith(runCatching { scope.block() })
  }
}
