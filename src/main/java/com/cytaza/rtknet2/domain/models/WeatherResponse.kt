/*
 * Wraps the daily weather data bound from a JSON "daily" field.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty

data class WeatherResponse(
    @JsonProperty("daily") val daily: DailyWeatherData
)
