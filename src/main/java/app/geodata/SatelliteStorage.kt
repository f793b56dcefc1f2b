/*
 * Holds one satellite entry and maps short JSON keys such as satid and satlat onto descriptive
 * field names. All seven fields are non-nullable, and launchDate stays a raw string.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class SatelliteStorage(
    @JsonProperty("satid") val satelliteId: Int,
    @JsonProperty("satname") val satelliteName: String,
    @JsonProperty("intDesignator") val internationalDesignator: String,
    @JsonProperty("launchDate") val launchDate: String,
    @JsonProperty("satlat") val latitude: Double,
    @JsonProperty("satlng") val longitude: Double,
    @JsonProperty("satalt") val altitude: Double
)
