/*
 * Pairs optional info with the satellite list read from the "above" key.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class SatelliteResponse(
    @JsonProperty("info") val info: SatelliteInfo?,
    @JsonProperty("above") val satellites: List<SatelliteStorage>?
)
