package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-ins for the servers the app calls, all on 127.0.0.1: one HTTP server that
 * answers for every web host under a path named after it (http://127.0.0.1:PORT/api.n2yo.com/...),
 * and the NTRIP caster on its two TCP ports. It then sets the app's one server setting, the system
 * property "rtknet.servers", to that HTTP server. Each stand-in reads its own data under stubs/data.
 */
public final class StandIns {
    public static final String SETTING = "rtknet.servers";

    private StandIns() {
    }

    /** Starts everything once per JVM and returns the HTTP server's address. */
    public static synchronized String start() throws IOException {
        String running = System.getProperty(SETTING);
        if (running != null) return running;
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api.n2yo.com/", new SatelliteTracker(data));
        http.createContext("/api.open-meteo.com/", new WeatherService(data));
        http.createContext("/services.swpc.noaa.gov/", new SpaceWeatherCenter(data));
        http.createContext("/api.wheretheiss.at/", new TimeZoneService(data));
        http.createContext("/apps.epsg.org/", new EpsgRegistry(data));
        http.createContext("/geodetika.ru/", new FileServer(data.resolve("geodetika.ru")));
        http.createContext("/rtkhub.ru/", new StationsHub(data, false));
        http.createContext("/stations.example/", new StationsHub(data, true));
        http.createContext("/mdss.fppd.cgkipd.ru/", new GgsRegistry(data));
        http.createContext("/rtknet.ru/", new RtknetSite(data));
        http.start();
        new NtripCaster(data).start();
        String address = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty(SETTING, address);
        return address;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        System.out.println("stand-ins on " + start() + " (NTRIP caster on 127.0.0.1:"
                + NtripCaster.SOURCE_TABLE_PORT + " and :" + NtripCaster.LOGIN_PORT + ")");
        Thread.currentThread().join();
    }
}
