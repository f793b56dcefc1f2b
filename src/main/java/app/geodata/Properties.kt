/*
 * Wraps the single required "guid" string of a JSON object.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class Properties(
    @JsonProperty("guid") val guid: String
)
