/*
 * Jackson fills four lists from the JSON keys temperature_2m_max, temperature_2m_min, weathercode
 * and time. Nothing here checks that the lists have equal length.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty

data class DailyWeatherData(
    @JsonProperty("temperature_2m_max")
    val maxTemperatures: List<Double>,
    @JsonProperty("temperature_2m_min")
    val minTemperatures: List<Double>,
    @JsonProperty("weathercode")
    val weatherCodes: List<Int>,
    @JsonProperty("time")
    val dates: List<String>
)
