/*
 * Base station record read from JSON, with its position stored as an osmdroid GeoPoint.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty
import org.osmdroid.util.GeoPoint as Coordinates

/**
 * JSON keys differ from the property names: identifier fills nameBS, name fills placeBS and place
 * fills addressBS. The id, nameBS and favouriteBS fields are fixed; the others can be reassigned.
 */
data class BaseStationsStorage(
    @JsonProperty("coord")
    var coordinatesBS: Coordinates,
    @JsonProperty("last_online_time")
    var lastOnlineBS: Long?,
    @JsonProperty("identifier")
    val nameBS: String,
    @JsonProperty("name")
    var placeBS: String?,
    @JsonProperty("place")
    var addressBS: String?,
    @JsonProperty("status")
    var statusBS: Boolean,
    @JsonProperty("port")
    var portBS: List<Int>?,
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("distanceBS")
    var distanceBS: Double?,
    @JsonProperty("favouriteBS")
    val favouriteBS: Boolean
)
