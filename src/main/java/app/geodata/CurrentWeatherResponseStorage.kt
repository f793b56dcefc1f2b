/*
 * Response wrapper that maps only the current_weather object to CurrentWeatherDataStorage.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class CurrentWeatherResponseStorage(
    @JsonProperty("current_weather")
    val currentWeather: CurrentWeatherDataStorage
)
