package app.builtins

import app.descriptors.TypeParameter
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** kotlin-reflect's built-ins of a descriptor, as the copied CalendarItemStyle asks them for the default upper bound. */
class BuiltInsLookup(@JvmField val defaultBound: KotlinType) {
    fun defaultUpperBound(): KotlinType = defaultBound

    companion object {
        /**
         * Returns the lookup stored on the parameter; nothing is created or searched.
         */
        @JvmStatic
        fun of(parameter: TypeParameter): BuiltInsLookup = parameter.builtIns
    }
}
