/*
 * Pairs the entities list of features with the reported entityCount value.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class GeoJSONResponseStorage (
	@JsonProperty ("entities") val entities: List<Feature>,
	@JsonProperty ("entityCount") val entityCount: Int
)
