package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stands in for the survey portal (geodetika.ru) that publishes the app's lists as files: offices,
 * dealers, the hive map, the admins list, base alerts and coordinate systems under rtknetapp/, and
 * the coordinate-system texts they point to under qr/. It serves the files of
 * stubs/data/geodetika.ru; a path outside that folder or a missing file gives 404.
 */
final class FileServer implements HttpHandler {
    private final Path root;

    FileServer(Path root) {
        this.root = root.toAbsolutePath().normalize();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String relative = URLDecoder.decode(Http.path(exchange), StandardCharsets.UTF_8);
        Path file = root.resolve(relative).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            Http.notFound(exchange);
            return;
        }
        String type = file.toString().endsWith(".json") ? "application/json" : "text/plain; charset=utf-8";
        Http.reply(exchange, 200, type, Files.readString(file));
    }
}
