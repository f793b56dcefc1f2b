/*
 * Holds one type parameter together with the in-projected type and the out-projected type recorded
 * for it.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeParameterProjections(val typeParameter: TypeParameterDescriptor,val inProjection:KotlinType, val outProjection: KotlinType)
