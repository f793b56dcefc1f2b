/*
 * Station geometry in which the type may be null but the coordinate list may not.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class GeometryStationStorage (
	@JsonProperty ("type") val type: String?,
	@JsonProperty ("coordinates") val coordinates: List<Double>
)
