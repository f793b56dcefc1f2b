/*
 * Holds one EPSG record read from JSON, with each Kotlin property bound to a capitalised key such
 * as Name or CoordSys. Every field is nullable.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class EPSGDataStorage (
	@JsonProperty ("DataSource") val dataSource: String?,
	@JsonProperty ("Name") val name: String?,
	@JsonProperty ("Code") val code: Int?,
	@JsonProperty ("Remark") val remark: String?,
	@JsonProperty ("RevisionDate") val revisionDate: String?,
	@JsonProperty ("Alias") val alias: List<Any>?,
	@JsonProperty ("Changes") val changes: List<Any>?,
	@JsonProperty ("Links") val links: List<Any>?,
	@JsonProperty ("CoordSys") val coordSys: CoordSysDetails?,
	@JsonProperty ("Kind") val kind: String?,
	@JsonProperty ("Usage") val usage: List<Any>?,
	@JsonProperty ("BaseCoordRefSystem") val baseCoordRefSystem: BaseCoordRefSystemDetails?,
	@JsonProperty ("Projection") val projection: ProjectionDetails?
)
