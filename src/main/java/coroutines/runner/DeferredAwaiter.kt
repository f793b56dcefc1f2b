package coroutines.runner

import kotlinx.coroutines.Deferred

/**
 * An object responsible for awaiting the result of a deferred value.
 *
 * This class suspends until the provided [deferred] value is completed, and then returns the
 * result.
 *
 * @param deferred the deferred value to await
 */
internal class DeferredAwaiter(private val deferred: Deferred<Any?>) {

  /**
   * Awaits the deferred value, returning the result when it becomes available.
   * @return the result of the completed deferred value
   */
  suspend fun await(): Any? {
    // Rethrows the exception the deferred was completed with, so a failure inside the block
    // surfaces to the caller of await.
    return deferred.await()
  }
}
