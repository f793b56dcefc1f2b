package I7

/** A Kotlin type of kotlin-reflect, under the name the copied constant values use. */
typealias x_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
