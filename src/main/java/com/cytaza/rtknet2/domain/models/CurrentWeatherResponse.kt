/*
 * Jackson reads the nested object under the JSON key current_weather into CurrentWeatherData.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CurrentWeatherResponse(
    @JsonProperty("current_weather")
    val currentWeather: CurrentWeatherData
)
