/*
 * A predicate that is true only when a simple Kotlin type, after unwrap, is a CapturedType. It
 * fits anywhere a function from SimpleType to Boolean is expected.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.types.SimpleType as SimpleKotlinType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType

object CapturedTypeCheck: (SimpleKotlinType) -> Boolean {
    override fun invoke(it: SimpleKotlinType): Boolean {
        return it.unwrap() is CapturedType
    }

}
