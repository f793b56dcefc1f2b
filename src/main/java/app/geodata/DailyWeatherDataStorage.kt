/*
 * Daily forecast held as four separate lists: max temperatures, min temperatures, weather codes
 * and date strings. Callers must pair the values by index.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class DailyWeatherDataStorage(
    @JsonProperty("temperature_2m_max")
    val maxTemperatures: List<Double>,
    @JsonProperty("temperature_2m_min")
    val minTemperatures: List<Double>,
    @JsonProperty("weathercode")
    val weatherCodes: List<Int>,
    @JsonProperty("time")
    val dates: List<String>
)
