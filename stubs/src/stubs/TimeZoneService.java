package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the coordinates service of api.wheretheiss.at (v1/coordinates/{lat,lon}): the
 * time zone of the place in stubs/data/timezones.json nearest to the point, with its current UTC
 * offset in hours.
 */
final class TimeZoneService implements HttpHandler {
    private final JsonNode zones;

    TimeZoneService(Path data) throws IOException {
        zones = Http.JSON.readTree(data.resolve("timezones.json").toFile());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = Http.path(exchange);
        String[] point = path.startsWith("v1/coordinates/") ? path.substring("v1/coordinates/".length()).split(",") : new String[0];
        if (point.length != 2) {
            Http.reply(exchange, 400, "application/json", "{\"error\":\"invalid coordinates\"}");
            return;
        }
        double lat = Double.parseDouble(point[0]);
        double lon = Double.parseDouble(point[1]);
        JsonNode nearest = null;
        double best = Double.MAX_VALUE;
        // The zone comes from the nearest place listed in timezones.json, not from real zone
        // borders as on the real service, so a point near a border can get the neighbouring zone.
        for (JsonNode zone : zones) {
            double d = Http.distanceKm(lat, lon, zone.get("latitude").asDouble(), zone.get("longitude").asDouble());
            if (d < best) {
                best = d;
                nearest = zone;
            }
        }
        String zoneId = nearest.get("timezone_id").asText();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("latitude", point[0]);
        body.put("longitude", point[1]);
        body.put("timezone_id", zoneId);
        body.put("offset", ZoneId.of(zoneId).getRules().getOffset(Instant.now()).getTotalSeconds() / 3600.0);
        body.put("country_code", nearest.get("country_code").asText());
        body.put("map_url", "https://maps.google.com/maps?q=" + point[0] + "," + point[1] + "&z=4");
        Http.json(exchange, body);
    }
}
