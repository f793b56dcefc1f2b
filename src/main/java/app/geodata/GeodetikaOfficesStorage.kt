/*
 * Describes one office entry read from JSON. The coord key is bound to an osmdroid GeoPoint,
 * imported as Coordinates, so map code can place it directly. Every field is non-null.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty
import org.osmdroid.util.GeoPoint as Coordinates

data class GeodetikaOfficesStorage(
    @JsonProperty("coord") val coordinates: Coordinates,
    @JsonProperty("city") val city: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("address") val address: String,
    @JsonProperty("phone") val phone: String,
    @JsonProperty("email") val email: String,
    @JsonProperty("site") val site: String,
    @JsonProperty("dealer") val dealer: Boolean
)
