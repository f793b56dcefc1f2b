/*
 * Holds a time-zone lookup result. Latitude and longitude arrive as strings and offset as a
 * double, alongside the time-zone id, country code and map URL.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class TimeStorage(
    @JsonProperty("latitude") val latitude: String,
    @JsonProperty("longitude") val longitude: String,
    @JsonProperty("timezone_id") val timezoneId: String,
    @JsonProperty("offset") val offset: Double,
    @JsonProperty("country_code") val countryCode: String,
    @JsonProperty("map_url") val mapUrl: String
)
