/*
 * JSON pair under the capitalized Code and Name keys, both nullable.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class BaseCoordRefSystemDetails(
    @JsonProperty("Code")
    val code: Int?,
    @JsonProperty("Name")
    val name: String?
)
