/*
 * A constant typed as Nothing?, the type of the null literal, taken from the module's built-ins.
 */
package constants

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as x_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class NullValue(value: Any?) : ConstantValue<Any?>(value) {
    override fun getType(module: x_2): KotlinType {
        return module.builtIns.nullableNothingType
    }
}
