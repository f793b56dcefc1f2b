/*
 * Holds a geometry type string and its coordinate list, both required.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class Geometry (
	@JsonProperty ("type") val type: String,
	@JsonProperty ("coordinates") val coordinates: List<Double>
)
