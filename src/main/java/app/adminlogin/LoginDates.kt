package app.adminlogin

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats the dates of a customer login for the admin lookup: the subscription end (PUSEDATA,
 * "yyyyMMdd") and the last connection (XRUN_LAST, "yyyyMMdd HH:mm"). A value in another shape is
 * shown as it came; a missing one as an empty text.
 */
object LoginDates {

    fun formatTill(till: String?): String = reformat(till, "yyyyMMdd", "dd.MM.yyyy")

    fun formatLast(last: String?): String = reformat(last, "yyyyMMdd HH:mm", "dd.MM.yyyy HH:mm")

    private fun reformat(value: String?, from: String, to: String): String {
        if (value.isNullOrBlank()) return ""
        return try {
            // Non-lenient, so out-of-range days or months fail instead of rolling over into the
            // next.
            val parser = SimpleDateFormat(from, Locale.US).apply { isLenient = false }
            // Output follows the device locale; parse may stop early, ignoring trailing text.
            parser.parse(value.trim())?.let { SimpleDateFormat(to, Locale.getDefault()).format(it) } ?: value
        } catch (e: ParseException) {
            value
        }
    }
}
