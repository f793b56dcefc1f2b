package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates of the news feed (WordPress `date`, e.g. 2025-05-03T12:30:00) as shown in the widget. */
object DateUtils {
    /** "2025-05-03T12:30:00" gives "03.05.2025 12:30"; a text that does not parse is shown as it is. */
    @JvmStatic
    fun formatDate(date: String): String = try {
        // Locale.US keeps parsing independent of the device language. Parsing stops after the
        // seconds, so any trailing zone text is ignored.
        val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date)
        // Both formats use the device time zone, so the clock time is shown as written.
        if (parsed == null) date else SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(parsed)
    } catch (e: ParseException) {
        date
    }
}
