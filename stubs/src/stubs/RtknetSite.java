/*
 * Rereads its files on each request; a login lookup needs the Authorization header to match the
 * Basic encoding of admin.txt exactly.
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the network's site (rtknet.ru): the subscription of a login (GET api/login/{id},
 * only with the admin credentials of stubs/data/rtknet/admin.txt, from rtknet/logins.json) and the
 * latest news posts (GET wp-json/wp/v2/posts?per_page=n, newest first, from rtknet/posts.json).
 */
final class RtknetSite implements HttpHandler {
    private final Path data;

    RtknetSite(Path data) {
        this.data = data.resolve("rtknet");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = Http.path(exchange);
        if (path.startsWith("api/login/")) {
            String admin = Files.readString(data.resolve("admin.txt")).trim();
            String expected = "Basic " + Base64.getEncoder().encodeToString(admin.getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                Http.reply(exchange, 401, "application/json", "{\"error\":\"unauthorized\"}");
                return;
            }
            JsonNode login = Http.JSON.readTree(data.resolve("logins.json").toFile()).get(path.substring("api/login/".length()));
            if (login == null) Http.notFound(exchange);
            else Http.json(exchange, login);
        } else if (path.equals("wp-json/wp/v2/posts")) {
            Map<String, String> query = Http.query(exchange);
            // WordPress rejects a per_page outside 1 to 100; here any count is taken and cut to
            // the posts on file.
            int count = Integer.parseInt(query.getOrDefault("per_page", "10"));
            List<JsonNode> posts = new ArrayList<>();
            Http.JSON.readTree(data.resolve("posts.json").toFile()).forEach(posts::add);
            posts.sort(Comparator.comparing((JsonNode post) -> post.get("date").asText()).reversed());
            Http.json(exchange, posts.subList(0, Math.min(count, posts.size())));
        } else {
            Http.notFound(exchange);
        }
    }
}
