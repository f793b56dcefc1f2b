package app.sorting

import com.cytaza.rtknet2.domain.models.BaseStations

/**
 * Orders base stations by their distance from the user (distanceBS), nearest first; stations
 * without a known distance go last. kind is the caller's tag and does not change the order.
 */
class StationComparator(private val kind: Int = 0) : Comparator<BaseStations> {
    /**
     * MAX_VALUE puts unknown distances after every known one; two unknowns compare as equal.
     */
    override fun compare(a: BaseStations, b: BaseStations): Int =
        compareValues(a.distanceBS ?: Double.MAX_VALUE, b.distanceBS ?: Double.MAX_VALUE)
}
