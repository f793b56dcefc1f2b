package constants

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as x_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class StringValue(value: Any) : ConstantValue<Any>(value) {
    override fun getType(module: x_2): I7.x_2 = module.builtIns.stringType

    /**
     * Casts value to String, so any other value throws; ab renders as "ab".
     */
    override fun toString() = "\"" + (value as String) + "\""
}
