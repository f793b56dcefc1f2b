package numbers

/** The Kotlin library's internal millisecond clamp of a Duration, as the copied ValueFormatter calls it: values are kept where a one-bit left shift still fits a Long. */
object DurationHelper {
    /**
     * The range is ±(2^62 − 1). For example, Long.MAX_VALUE becomes 4611686018427387903.
     */
    @JvmStatic
    fun clampMillis(millis: Long): Long = millis.coerceIn(-(Long.MAX_VALUE shr 1), Long.MAX_VALUE shr 1)
}
