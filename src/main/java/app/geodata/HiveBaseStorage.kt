/*
 * Holds the rtknet and hive strings from JSON, either of which may be null.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class HiveBaseStorage (
	@JsonProperty ("rtknet") val rtknet: String?,
	@JsonProperty ("hive") val hive: String?
)
