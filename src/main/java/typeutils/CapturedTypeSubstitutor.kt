/*
 * A type substitution that replaces each captured type constructor with the projection it captured
 * and leaves all other constructors unsubstituted.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as ProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as TypeSubstitution
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as CapturedType

class CapturedTypeSubstitutor : TypeSubstitution() {

    /**
     * A null result tells the substitution machinery to keep that constructor unchanged.
     */
    override fun get(key: TypeConstructor): TypeProjection? {
        if (key !is CapturedType){
            return null
        }
        // A star projection is replaced by a projection of its own type
        if (key.projection.isStarProjection){
            // The new projection has OUT variance, so a captured star becomes an out-projection of
            // the star's type.
            return ProjectionImpl(Variance.OUT_VARIANCE,key.projection.type)
        }
        return key.projection
    }

}
