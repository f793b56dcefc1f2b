/*
 * Holds the required "daily" object, bound to DailyWeatherDataStorage.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class WeatherResponseStorage (
    @JsonProperty("daily") val daily: DailyWeatherDataStorage
)
