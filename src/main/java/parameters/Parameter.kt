package parameters

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One parameter block of a SurvX coordinate system, able to describe itself as text.
 *
 * [use] is the block's on/off flag. The blocks that carry a "Use" element override it with their
 * own annotated property; the ellipsoid and projection blocks have no such element and keep this
 * default, which is ignored by name ("use") so that it never appears in the SurvX XML.
 */
@JsonIgnoreProperties("use")
abstract class Parameter {
    /**
     * The default is 1, meaning on. Blocks with a Use element override this so Jackson maps their
     * own annotated property.
     */
    open val use: Int
        get() = 1

    /**
     * The block as readable lines; fileName is the coordinate system's name for the blocks that
     * print it.
     */
    abstract fun mapValues(fileName: String): String

    /**
     * The name the converters use for [mapValues].
     */
    fun toHumanReadable(name: String): String = mapValues(name)
}
