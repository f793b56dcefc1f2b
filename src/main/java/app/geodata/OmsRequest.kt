/*
 * Serializes two points under the JSON keys "0" and "1" through getter annotations.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class OmsRequest(
    @get:JsonProperty("0")
    val point0: Point2,

    @get:JsonProperty("1")
    val point1 : Point2,
)
