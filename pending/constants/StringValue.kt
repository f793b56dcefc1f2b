package constants

import T6.x_2

class StringValue(value: Any) : ConstantValue<Any>(value) {
    override fun getType(module: x_2): I7.x_2 = module.k().u()

    /**
     * Casts value to String, so any other value throws; ab renders as "ab".
     */
    override fun toString() = "\"" + (value as String) + "\""
}
