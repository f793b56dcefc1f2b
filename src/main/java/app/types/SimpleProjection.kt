package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** kotlin-reflect's TypeProjectionImpl, as the copied CalendarItemStyle builds it: a variance (unboxed enum number) and a type. */
class SimpleProjection(@JvmField val variance: Int, @JvmField val type: KotlinType) : Projection
