package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Stands in for the EPSG registry API (apps.epsg.org): projected coordinate reference systems and
 * the parameters of their conversions by code, from stubs/data/epsg.json; unknown codes give 404.
 */
final class EpsgRegistry implements HttpHandler {
    private final JsonNode registry;

    EpsgRegistry(Path data) throws IOException {
        registry = Http.JSON.readTree(data.resolve("epsg.json").toFile());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = Http.path(exchange).split("/");
        JsonNode entry = null;
        if (parts.length == 4 && parts[0].equals("api") && parts[1].equals("v1")) {
            if (parts[2].equals("ProjectedCoordRefSystem")) entry = registry.get("crs").get(parts[3]);
            if (parts[2].equals("Conversion")) entry = registry.get("conversions").get(parts[3]);
        }
        if (entry == null) Http.notFound(exchange);
        else Http.json(exchange, entry);
    }
}
