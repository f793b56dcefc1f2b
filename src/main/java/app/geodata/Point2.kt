package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One corner of the search rectangle sent in an OmsRequest, in the server's x/y order.
 */
data class Point2(
    @JsonProperty("x") val x: Float,
    @JsonProperty("y") val y: Float
)
