/*
 * Carries a category name with transaction and satellite counts, and all three values are
 * required.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class SatelliteInfo(
    @JsonProperty("category") val category: String,
    @JsonProperty("transactionscount") val transactionsCount: Int,
    @JsonProperty("satcount") val satelliteCount: Int
)
