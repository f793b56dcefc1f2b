package typeutils

import types.ProjectionImpl
import types.TypeConstructor
import types.TypeProjection
import types.TypeSubstitution
import types.captured.CapturedType

class CapturedTypeSubstitutor : TypeSubstitution() {

    /**
     * Only captured types get a replacement; any other constructor yields null.
     */
    override fun get(key: TypeConstructor): TypeProjection? {
        if (key !is CapturedType){
            return null
        }
        // A star projection is replaced by a projection of its own type
        if (key.projection.isStarProjection){
            // The 3 is passed as the variance argument alongside the star projection's type.
            return ProjectionImpl(3,key.projection.type)
        }
        // A non-star captured type is replaced by its original projection unchanged.
        return key.projection
    }

}
