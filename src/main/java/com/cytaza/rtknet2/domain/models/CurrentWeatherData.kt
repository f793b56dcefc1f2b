/*
 * Jackson maps the JSON keys temperature, weathercode and time onto these properties, renaming
 * weathercode to weatherCode.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CurrentWeatherData(
    @JsonProperty("temperature")
    val temperature: Double,
    @JsonProperty("weathercode")
    val weatherCode: Int,
    @JsonProperty("time")
    val time: String
)
