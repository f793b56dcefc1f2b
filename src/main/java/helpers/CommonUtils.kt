package helpers

import com.cytaza.rtknet2.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CommonUtils {

    /** The icon of a WMO weather code as open-meteo reports it. */
    @JvmStatic
    fun getWeatherIcon(code: Int): Int = when (code) {
        // Codes not listed below, such as drizzle, rain, showers or unknown values, all fall
        // through to the rain icon.
        0, 1 -> R.drawable.ic_weather_clear
        2, 3 -> R.drawable.ic_weather_cloudy
        45, 48 -> R.drawable.ic_weather_fog
        in 71..77, 85, 86 -> R.drawable.ic_weather_snow
        95, 96, 99 -> R.drawable.ic_weather_storm
        else -> R.drawable.ic_weather_rain
    }

    /** HH:mm of millis in the time zone zoneId (an unknown id falls back to GMT). */
    @JvmStatic
    fun formatTime(zoneId: String, millis: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            // An unrecognised id gives GMT rather than an exception. A new formatter per call
            // avoids sharing a SimpleDateFormat between threads.
            timeZone = TimeZone.getTimeZone(zoneId)
        }.format(Date(millis))
}
