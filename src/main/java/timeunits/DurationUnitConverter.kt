package timeunits

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** The Kotlin library's internal duration unit conversion, as the copied ValueFormatter calls it (through java.util.concurrent.TimeUnit). */
object DurationUnitConverter {
    /**
     * TimeUnit.convert truncates and saturates. For example, 1500 ms gives 1 second, and overflow
     * clamps to Long.MAX_VALUE.
     */
    @JvmStatic
    fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
