package app.json

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import org.osmdroid.util.GeoPoint

/**
 * Reads every "coord" field of the servers' JSON into a GeoPoint. The servers give a point as
 * [lat, lon]; "lat,lon" text and {"lat": .., "lon": ..} objects are read too.
 */
class CoordinatesDeserializer(type: Class<*>) : StdDeserializer<GeoPoint>(type) {

    override fun deserialize(parser: JsonParser, context: DeserializationContext): GeoPoint {
        val node: JsonNode = parser.codec.readTree(parser)
        // An object lacking both spellings of a key makes asDouble throw NullPointerException.
        return when {
            // Only the first two elements are read; an array shorter than two throws.
            node.isArray -> GeoPoint(node[0].asDouble(), node[1].asDouble())
            // Parts after the second comma are ignored; fewer than two parts or non-numeric text
            // throws.
            node.isTextual -> node.asText().split(",").let { GeoPoint(it[0].trim().toDouble(), it[1].trim().toDouble()) }
            else -> GeoPoint(
                (node["lat"] ?: node["latitude"]).asDouble(),
                (node["lon"] ?: node["longitude"]).asDouble()
            )
        }
    }
}
