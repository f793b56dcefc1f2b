/*
 * A Long constant whose type resolves to the module's built-in Long. It prints as a Kotlin
 * expression, so 5 becomes "5.toLong()".
 */
package constants

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType as k_2
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as x_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant as NumberValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class LongValue(value: Long) : NumberValue<Long>(value) {
    override fun getType(module: x_2): KotlinType {
        return module.builtIns.getPrimitiveKotlinType(k_2.LONG)
    }

    override fun toString(): kotlin.String = "$value.toLong()"
}
