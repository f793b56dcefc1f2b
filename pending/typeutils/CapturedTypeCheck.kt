package typeutils

import types.SimpleKotlinType
import types.captured.CapturedType

/**
 * Usable as a plain predicate, matching a type only when its unwrapped form is a CapturedType.
 */
object CapturedTypeCheck: (SimpleKotlinType) -> Boolean {
    override fun invoke(it: SimpleKotlinType): Boolean {
        return it.unwrap() is CapturedType
    }

}
