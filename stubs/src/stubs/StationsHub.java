package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the base-station hub (rtkhub.ru): the list of the network's base stations
 * (json-data/rtknet.json, stubs/data/rtkhub/stations.json) and the search of geodetic points by
 * area (POST /oms with two opposite corners as {"0": {"x", "y"}, "1": {"x", "y"}}, x the latitude
 * and y the longitude), over stubs/data/rtkhub/oms-points.json. The fallback station list host
 * (stations.example) is served from stubs/data/rtkhub/fallback-stations.json.
 */
final class StationsHub implements HttpHandler {
    private final Path data;
    private final boolean fallback;

    StationsHub(Path data, boolean fallback) {
        this.data = data.resolve("rtkhub");
        this.fallback = fallback;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = Http.path(exchange);
        if (path.equals("json-data/rtknet.json") && !fallback) {
            Http.reply(exchange, 200, "application/json", Files.readString(data.resolve("stations.json")));
        } else if (path.equals("json-data/stations.json") && fallback) {
            Http.reply(exchange, 200, "application/json", Files.readString(data.resolve("fallback-stations.json")));
        } else if (path.equals("oms") && !fallback && exchange.getRequestMethod().equals("POST")) {
            JsonNode corners = Http.JSON.readTree(exchange.getRequestBody());
            double lat1 = corners.get("0").get("x").asDouble(), lon1 = corners.get("0").get("y").asDouble();
            double lat2 = corners.get("1").get("x").asDouble(), lon2 = corners.get("1").get("y").asDouble();
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode point : Http.JSON.readTree(data.resolve("oms-points.json").toFile())) {
                double lat = point.get("lat").asDouble(), lon = point.get("lon").asDouble();
                if (lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2)
                        && lon >= Math.min(lon1, lon2) && lon <= Math.max(lon1, lon2)) found.add(point);
            }
            Http.json(exchange, found);
        } else {
            Http.notFound(exchange);
        }
    }
}
