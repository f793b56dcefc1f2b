package n8

import kotlin.reflect.KClass

/** A library value resolver of the copied initializers, asked for a value of a class; none is given here. */
open class a_2 {
    companion object {
        /**
         * Always returns null for any class, and both arguments are ignored.
         */
        @JvmStatic
        fun e(resolver: a_2, clazz: KClass<*>): Any? = null
    }
}
