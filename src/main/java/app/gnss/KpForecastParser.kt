/*
 * Parses a plain-text Kp forecast table into three day entries, each holding a day label and up to
 * eight Kp values taken from one column of the rows below the heading line.
 */
package app.gnss

import app.geodata.GeomagneticStorage as GeomagneticForecastStorage
import com.cytaza.rtknet2.data.storage.retrofit.ForecastService
import com.cytaza.rtknet2.domain.repositories.GeomagneticRepository

class KpForecastParser(
    val service: ForecastService
) : GeomagneticRepository{

    companion object {
        /**
         * Needs a line containing "Kp index forecast", a line of day labels right after it, and
         * eight value rows after that; shorter text makes the indexing throw. Labels are
         * three-letter capitalised words followed by one or two digits. For the row "00-03UT 2.67
         * 3.00 2.33", day 0 takes 2.67 and day 2 takes 2.33. A row with too few columns adds
         * nothing, so a day can hold fewer than eight values, and a non-numeric cell becomes 0.0.
         */
        fun parseKpForecast(html: String): ArrayList<GeomagneticForecastStorage> {
            val text = html.trim().lines()

            val startIndex = text.indexOfFirst { it.contains("Kp index forecast") }

            val days = Regex("[A-Z][a-z]{2} \\d{1,2}").findAll(text[startIndex + 1].trim())
                .map { it.groupValues[0] }
                .toList()

            return (0..2).map { day ->
                val values = ArrayList<Double>()
                for (i in 0..7) {
                    val parts = text[startIndex + 2 + i].split("\\s+".toRegex()).filter { it.isNotBlank() }
                    if (parts.size > day + 1) {
                        val value = parts[day + 1].toDoubleOrNull() ?: 0.0
                        values.add(value)
                    }
                }
                GeomagneticForecastStorage(days[day], values)
            } as ArrayList<GeomagneticForecastStorage>
        }
    }

}
