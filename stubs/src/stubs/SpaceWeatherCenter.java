package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

/**
 * Stands in for the space weather prediction centre (services.swpc.noaa.gov): the three-day
 * geomagnetic forecast text, laid out from the Kp values in stubs/data/kp-forecast.json.
 */
final class SpaceWeatherCenter implements HttpHandler {
    private static final String[] INTERVALS = {"00-03UT", "03-06UT", "06-09UT", "09-12UT", "12-15UT", "15-18UT", "18-21UT", "21-00UT"};
    private final JsonNode forecast;

    SpaceWeatherCenter(Path data) throws IOException {
        forecast = Http.JSON.readTree(data.resolve("kp-forecast.json").toFile());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!Http.path(exchange).equals("text/3-day-geomag-forecast.txt")) {
            Http.notFound(exchange);
            return;
        }
        JsonNode days = forecast.get("days");
        JsonNode kp = forecast.get("kp");
        // The reply has only header lines and the Kp table, and it is built from kp-forecast.json
        // as read once at startup, so every request gets the same issue time and the same numbers;
        // the real SWPC forecast text has further sections after the table and changes with each
        // issue.
        StringBuilder text = new StringBuilder()
                .append(":Product: 3-Day Geomagnetic Forecast\n")
                .append(":Issued: ").append(forecast.get("issued").asText()).append("\n")
                .append("#\n")
                .append("NOAA Kp index forecast ").append(days.get(0).asText()).append(" - ").append(days.get(2).asText()).append("\n")
                .append("            ");
        for (JsonNode day : days) text.append(String.format(Locale.US, "%-10s", day.asText()));
        text.append("\n");
        for (int interval = 0; interval < INTERVALS.length; interval++) {
            text.append(String.format(Locale.US, "%-12s", INTERVALS[interval]));
            for (int day = 0; day < days.size(); day++)
                text.append(String.format(Locale.US, "%-10.2f", kp.get(day).get(interval).asDouble()));
            text.append("\n");
        }
        Http.reply(exchange, 200, "text/plain", text.toString());
    }
}
