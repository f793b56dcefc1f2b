package app.types

import app.descriptors.TypeParameter
import app.erasure.TypeAttributes

/**
 * kotlin-reflect's star-projection factory, as the copied CalendarItemStyle calls it; the plain form
 * projects the parameter's default upper bound outwards.
 */
object Projections {
    /**
     * attributes is not used, so calls with the same parameter always give equal projections.
     */
    @JvmStatic
    fun starProjection(parameter: TypeParameter, attributes: TypeAttributes): Projection =
        SimpleProjection(3, parameter.builtIns.defaultUpperBound())
}
