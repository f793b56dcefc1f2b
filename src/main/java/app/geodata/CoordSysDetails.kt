/*
 * Same Code and Name shape as BaseCoordRefSystemDetails, with both values nullable.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class CoordSysDetails(
    @JsonProperty("Code")
    val code: Int?,
    @JsonProperty("Name")
    val name: String?
)
