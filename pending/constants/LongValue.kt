package constants

import Q6.k_2
import T6.x_2

class LongValue(value: Long) : NumberValue<Long>(value) {
    override fun getType(module: x_2): I7.x_2 {
        return module.k().s(k_2.LONG)
    }

    /**
     * The template reads only value, so 5 renders as "5.toLong()".
     */
    override fun toString(): kotlin.String = "$value.toLong()"
}
