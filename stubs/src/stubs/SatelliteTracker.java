/*
 * Keeps the satellites of the asked category whose spherical-Earth elevation is at least 0 and
 * within the radius of the zenith; a radius of 90 keeps every one above the horizon.
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the satellite tracking service (api.n2yo.com, "above"): the satellites of one
 * category seen from a point within a search radius (degrees from the zenith), computed from the
 * sub-satellite points and altitudes in stubs/data/satellites.json.
 */
final class SatelliteTracker implements HttpHandler {
    private static final double EARTH_RADIUS_KM = 6371.0;
    private final JsonNode satellites;
    private final JsonNode categories;

    SatelliteTracker(Path data) throws IOException {
        JsonNode root = Http.JSON.readTree(data.resolve("satellites.json").toFile());
        satellites = root.get("satellites");
        categories = root.get("categories");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // rest/v1/satellite/above/{lat}/{lng}/{alt}/{radius}/{category}/
        String[] parts = Http.path(exchange).split("/");
        if (parts.length < 9 || !parts[3].equals("above")) {
            Http.notFound(exchange);
            return;
        }
        double lat = Double.parseDouble(parts[4]);
        double lon = Double.parseDouble(parts[5]);
        double radius = Double.parseDouble(parts[7]);
        int category = Integer.parseInt(parts[8]);
        List<Map<String, Object>> above = new ArrayList<>();
        for (JsonNode sat : satellites) {
            if (sat.get("category").asInt() != category) continue;
            double elevation = elevation(lat, lon, sat.get("satlat").asDouble(), sat.get("satlng").asDouble(), sat.get("satalt").asDouble());
            if (elevation < 0 || 90 - elevation > radius) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"satid", "satname", "intDesignator", "launchDate", "satlat", "satlng", "satalt"})
                row.put(key, Http.JSON.treeToValue(sat.get(key), Object.class));
            above.add(row);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("category", categories.path(String.valueOf(category)).asText("ANY"));
        // The service reports the API key's transactions of the last hour; this stub always gives
        // 0 and checks no key.
        info.put("transactionscount", 0);
        info.put("satcount", above.size());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("info", info);
        body.put("above", above);
        Http.json(exchange, body);
    }

    /** Elevation in degrees of a satellite over the horizon of an observer at sea level. */
    static double elevation(double lat, double lon, double satLat, double satLon, double altitudeKm) {
        double gamma = Http.distanceKm(lat, lon, satLat, satLon) / EARTH_RADIUS_KM;
        if (gamma == 0) return 90;
        double ratio = EARTH_RADIUS_KM / (EARTH_RADIUS_KM + altitudeKm);
        return Math.toDegrees(Math.atan((Math.cos(gamma) - ratio) / Math.sin(gamma)));
    }
}
