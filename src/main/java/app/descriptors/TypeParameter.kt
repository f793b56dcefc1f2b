package app.descriptors

import app.builtins.BuiltInsLookup

/**
 * kotlin-reflect's type-parameter descriptor, as the copied CalendarItemStyle reads it: the variance
 * as an unboxed enum number (ordinal + 1) and the built-ins it was declared against.
 */
class TypeParameter(@JvmField val variance: Int, @JvmField val builtIns: BuiltInsLookup)
