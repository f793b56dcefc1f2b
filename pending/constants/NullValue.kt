package constants

import T6.x_2

class NullValue(value: Any?) : ConstantValue<Any?>(value) {
    override fun getType(module: x_2): I7.x_2 {
        // The value is never read; the type depends only on the module.
        return module.k().n().D0_3(true)
    }
}
