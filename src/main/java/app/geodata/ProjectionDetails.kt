/*
 * Maps the "Code" and "Name" keys of a JSON object, and either may be null.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class ProjectionDetails(
    @JsonProperty("Code") val code: Int?,
    @JsonProperty("Name") val name: String?
)
