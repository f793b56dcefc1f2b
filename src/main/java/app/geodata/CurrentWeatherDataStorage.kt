/*
 * Current weather reading: the temperature as a double, weathercode as an integer code and the
 * time kept as a string.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class CurrentWeatherDataStorage(
    @JsonProperty("temperature")
    val temperature: Double,
    @JsonProperty("weathercode")
    val weatherCode: Int,
    @JsonProperty("time")
    val time: String
)
