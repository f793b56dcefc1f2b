package typeutils

import descriptors.TypeParameterDescriptor
import types.KotlinType

/**
 * Holds the in and out projections computed for one type parameter.
 */
class TypeParameterProjections(val typeParameter: TypeParameterDescriptor,val inProjection:KotlinType, val outProjection: KotlinType)
