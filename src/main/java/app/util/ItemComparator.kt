package app.util

import com.cytaza.rtknet2.domain.models.BaseStations

/**
 * Orders widget rows; [kind] 23 is the favourite stations widget (by station name, case-insensitive).
 * Other kinds compare the items' texts.
 */
class ItemComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        // Kind 23 needs a BaseStations on both sides, or the cast throws ClassCastException.
        23 -> String.CASE_INSENSITIVE_ORDER.compare((a as BaseStations).nameBS, (b as BaseStations).nameBS)
        else -> a.toString().compareTo(b.toString())
    }
}
