package logging

import android.util.Log

/** The data-transport library's logger, as the copied CCT upload calls it. */
object Logging {
    @JvmStatic
    fun tag(name: String): String = name

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun debug(tag: String, format: String, arg: Any?) {
        // String.format uses the default locale, so decimals may print with a comma.
        Log.d(tag, String.format(format, arg))
    }
}
