/*
 * Models one station feature. The id must be present as an Int, while type and bbox may be null.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class GGSStorage (
	@JsonProperty ("id") val id: Int,
	@JsonProperty ("type") val type: String?,
	@JsonProperty ("bbox") val bbox: List<Double>?,
	@JsonProperty ("geometry") val geometry: GeometryStationStorage,
	@JsonProperty ("properties") val properties: PropertiesStationStorage
)
