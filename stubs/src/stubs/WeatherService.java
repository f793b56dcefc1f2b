package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stands in for the weather service (api.open-meteo.com, v1/forecast): the current weather or the
 * asked daily series of the observation place in stubs/data/weather.json nearest to the point.
 */
final class WeatherService implements HttpHandler {
    private final JsonNode places;

    WeatherService(Path data) throws IOException {
        places = Http.JSON.readTree(data.resolve("weather.json").toFile());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = Http.query(exchange);
        if (!Http.path(exchange).equals("v1/forecast") || !query.containsKey("latitude") || !query.containsKey("longitude")) {
            Http.reply(exchange, 400, "application/json", "{\"error\":true,\"reason\":\"latitude and longitude are required\"}");
            return;
        }
        double lat = Double.parseDouble(query.get("latitude"));
        double lon = Double.parseDouble(query.get("longitude"));
        JsonNode nearest = null;
        double best = Double.MAX_VALUE;
        // The reply describes the nearest place in weather.json and gives that place's own
        // coordinates, rather than data for the point that was asked about, as the real service
        // would give.
        for (JsonNode place : places) {
            double d = Http.distanceKm(lat, lon, place.get("latitude").asDouble(), place.get("longitude").asDouble());
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        ObjectNode body = Http.JSON.createObjectNode();
        body.put("latitude", nearest.get("latitude").asDouble());
        body.put("longitude", nearest.get("longitude").asDouble());
        body.put("timezone", nearest.get("timezone").asText());
        if ("true".equals(query.get("current_weather"))) body.set("current_weather", nearest.get("current_weather"));
        if (query.containsKey("daily")) {
            ObjectNode daily = body.putObject("daily");
            daily.set("time", nearest.get("daily").get("time"));
            // Series names that the place lacks are skipped without any notice, whereas Open-Meteo
            // answers an unknown variable name with an error.
            for (String series : query.get("daily").split(",")) {
                if (nearest.get("daily").has(series)) daily.set(series, nearest.get("daily").get(series));
            }
        }
        Http.json(exchange, body);
    }
}
