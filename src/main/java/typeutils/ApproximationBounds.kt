/*
 * An immutable pair holding a lower value and an upper value of one covariant type.
 */
package typeutils

data class ApproximationBounds<out T>(val lower: T, val upper: T)
