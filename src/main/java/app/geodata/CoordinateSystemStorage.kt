/*
 * Coordinate system entry from JSON whose six fields, msk, zone, name, survx, survstar and text,
 * are all non-null strings.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class CoordinateSystemStorage(
    @JsonProperty("msk")
    val msk: String,
    @JsonProperty("zone")
    val zone: String,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("survx")
    val survx: String,
    @JsonProperty("survstar")
    val survstar: String,
    @JsonProperty("text")
    val text: String
)
