package constants

import Q6.k_2
import T6.x_2

class ShortValue(value: Short) : NumberValue<Short>(value) {
    override fun getType(module: x_2): I7.x_2 {
        return module.k().s(k_2.SHORT)
    }

    /**
     * The template reads only value, so 3 renders as "3.toShort()".
     */
    override fun toString(): kotlin.String = "$value.toShort()"
}
