package v6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A context made of a left context and one element added to it, as the standard library's
 * CombinedContext, which is internal there; ViewModelDefinitions2 builds it when it adds an
 * element to a context.
 */
class c_2(private val left: CoroutineContext, private val element: CoroutineContext.Element) : CoroutineContext {

    /**
     * The added element shadows any element with the same key in left.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When the key is the added element's own, left is returned as it stands.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // When left has no element under the key, this same context is returned instead of a
            // copy.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> c_2(newLeft, element)
        }
    }

    /**
     * Compares the sets of elements, so nesting and order don't affect equality.
     */
    override fun equals(other: Any?): Boolean =
        other is c_2 && other.fold(setOf<CoroutineContext.Element>()) { s, e -> s + e } ==
            fold(setOf<CoroutineContext.Element>()) { s, e -> s + e }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
