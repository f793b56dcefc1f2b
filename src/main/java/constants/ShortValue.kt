/*
 * A Short constant whose type resolves to the module's built-in Short. It prints as a Kotlin
 * expression, so 7 becomes "7.toShort()".
 */
package constants

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType as k_2
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as x_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant as NumberValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ShortValue(value: Short) : NumberValue<Short>(value) {
    override fun getType(module: x_2): KotlinType {
        return module.builtIns.getPrimitiveKotlinType(k_2.SHORT)
    }

    override fun toString(): kotlin.String = "$value.toShort()"
}
