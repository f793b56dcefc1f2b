/*
 * A constant typed as the module's built-in String. toString wraps the value in double quotes, and
 * a value that is not a String fails the cast there.
 */
package constants

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as x_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class StringValue(value: Any) : ConstantValue<Any>(value) {
    override fun getType(module: x_2): KotlinType = module.builtIns.stringType

    override fun toString() = "\"" + (value as String) + "\""
}
