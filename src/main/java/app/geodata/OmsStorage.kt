/*
 * Holds one named place read from JSON by Jackson: its description, region, lat and lon
 * coordinates and ordx and ordy values.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class OmsStorage(
    @JsonProperty("description") val description: String,
    @JsonProperty("lat") val lat: Double,
    @JsonProperty("lon") val lon: Double,
    @JsonProperty("name") val name: String,
    @JsonProperty("ordx") val ordx: Double,
    @JsonProperty("ordy") val ordy: Double,
    @JsonProperty("region") val region: String
)
