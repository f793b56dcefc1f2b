/*
 * Models one GeoJSON-style feature with type, bounding box, geometry and properties, all non-null.
 * The Properties import is aliased as PropertiesGuid.
 */
package app.geodata

import app.geodata.Properties as PropertiesGuid
import com.fasterxml.jackson.annotation.JsonProperty

data class Feature (
	@JsonProperty ("type") val type: String,
	@JsonProperty ("bbox") val bbox: List<Double>,
	@JsonProperty ("geometry") val geometry: Geometry,
	@JsonProperty ("properties") val properties: PropertiesGuid
)
