package comparators

import com.cytaza.rtknet2.domain.models.News

/**
 * Orders the news list; [kind] 17 is newest first by the ISO date text (which sorts as a date).
 * Other kinds keep the oldest first.
 */
class NewsComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val byDate = (a as News).dateNews.compareTo((b as News).dateNews)
        return if (kind == 17) -byDate else byDate
    }
}
