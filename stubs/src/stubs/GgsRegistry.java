/*
 * Loads the stations once and routes by path: a POST search keeps stations of a listed subtype
 * whose point falls inside the first ring of any given polygon (tested by ray casting) and returns
 * each as a Point feature whose bbox is the point itself; a GET scans for the guid and returns
 * that station's stored details.
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Stands in for the state geodetic network registry (mdss.fppd.cgkipd.ru): the search of GGS
 * points of the asked subtypes inside the asked polygons (POST api/v1/GGSStation/Search, polygon
 * corners as [lon, lat]) and the details of one point by guid (GET api/v1/ggsstation/{guid}), over
 * the points of stubs/data/fppd/ggs-stations.json.
 */
final class GgsRegistry implements HttpHandler {
    private final JsonNode stations;

    GgsRegistry(Path data) throws IOException {
        stations = Http.JSON.readTree(data.resolve("fppd/ggs-stations.json").toFile());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = Http.path(exchange);
        if (path.equals("api/v1/GGSStation/Search") && exchange.getRequestMethod().equals("POST")) {
            search(exchange, Http.JSON.readTree(exchange.getRequestBody()));
        } else if (path.startsWith("api/v1/ggsstation/")) {
            String guid = path.substring("api/v1/ggsstation/".length());
            for (JsonNode station : stations) {
                if (station.get("guid").asText().equals(guid)) {
                    Http.json(exchange, station.get("details"));
                    return;
                }
            }
            Http.notFound(exchange);
        } else {
            Http.notFound(exchange);
        }
    }

    private void search(HttpExchange exchange, JsonNode request) throws IOException {
        JsonNode filter = request.get("filter");
        ArrayNode entities = Http.JSON.createArrayNode();
        for (JsonNode station : stations) {
            if (!contains(filter.get("subtype_ref"), station.get("subtype_ref").asInt())) continue;
            JsonNode point = station.get("details").get("geometry").get("coordinates");
            boolean inside = false;
            for (JsonNode geom : filter.get("geoms")) inside |= inPolygon(geom.get("coordinates").get(0), point.get(0).asDouble(), point.get(1).asDouble());
            if (!inside) continue;
            ObjectNode entity = entities.addObject();
            entity.put("type", "Feature");
            entity.putArray("bbox").add(point.get(0)).add(point.get(1)).add(point.get(0)).add(point.get(1));
            entity.putObject("geometry").put("type", "Point").set("coordinates", point);
            entity.putObject("properties").put("guid", station.get("guid").asText());
        }
        ObjectNode body = Http.JSON.createObjectNode();
        body.set("entities", entities);
        body.put("entityCount", entities.size());
        Http.json(exchange, body);
    }

    private static boolean contains(JsonNode values, int value) {
        for (JsonNode v : values) if (v.asInt() == value) return true;
        return false;
    }

    /** Ray casting over a ring of [x, y] corners. */
    private static boolean inPolygon(JsonNode ring, double x, double y) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double xi = ring.get(i).get(0).asDouble(), yi = ring.get(i).get(1).asDouble();
            double xj = ring.get(j).get(0).asDouble(), yj = ring.get(j).get(1).asDouble();
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }
}
