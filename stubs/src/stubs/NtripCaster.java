package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the network's NTRIP caster (raw TCP on 127.0.0.1): the source table of
 * stubs/data/ntrip/sourcetable.txt on port 2101, and on port 6030 the check of a login against the
 * accounts in stubs/data/ntrip/accounts.txt ("user:password" lines), answering with the status
 * line a caster sends and then closing. No login outside that file is accepted.
 */
final class NtripCaster {
    static final int SOURCE_TABLE_PORT = 2101;
    static final int LOGIN_PORT = 6030;
    private final List<String> sourceTable;
    private final Map<String, String> accounts = new HashMap<>();

    NtripCaster(Path data) throws IOException {
        sourceTable = Files.readAllLines(data.resolve("ntrip/sourcetable.txt"));
        for (String line : Files.readAllLines(data.resolve("ntrip/accounts.txt"))) {
            int colon = line.indexOf(':');
            if (!line.startsWith("#") && colon > 0) accounts.put(line.substring(0, colon), line.substring(colon + 1));
        }
    }

    void start() throws IOException {
        listen(SOURCE_TABLE_PORT, true);
        listen(LOGIN_PORT, false);
    }

    private void listen(int port, boolean sourceTableOnly) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    // Each client is answered on its own thread, so one that never sends its request
                    // (an app thread stopped with its test) holds up nobody else.
                    Thread answering = new Thread(() -> {
                        try (client) {
                            client.setSoTimeout(10_000);
                            answer(client, sourceTableOnly);
                        } catch (IOException ignored) {
                            // The client went away; nothing to answer.
                        }
                    }, "ntrip-client-" + port);
                    answering.setDaemon(true);
                    answering.start();
                } catch (IOException e) {
                    if (server.isClosed()) return;
                }
            }
        }, "ntrip-caster-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void answer(Socket client, boolean sourceTableOnly) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
        String requestLine = in.readLine();
        String authorization = null;
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            if (header.regionMatches(true, 0, "Authorization: Basic ", 0, 21)) authorization = header.substring(21).trim();
        }
        String mount = requestLine == null ? "" : requestLine.split(" ")[1].substring(1);
        OutputStream out = client.getOutputStream();
        // Every answer is NTRIP 1.0 style, even when the client asks for Ntrip/2.0, to which a
        // caster replies with HTTP/1.1 status lines.
        if (sourceTableOnly || mount.isEmpty() || !mounted(mount)) {
            out.write(sourceTable().getBytes(StandardCharsets.US_ASCII));
        } else {
            // After ICY 200 OK a caster goes on sending the correction stream; this one sends only
            // the status line and closes.
            out.write((checkLogin(authorization) + "\r\n").getBytes(StandardCharsets.US_ASCII));
        }
        out.flush();
    }

    /** The status line for a stream request with these Basic credentials. */
    String checkLogin(String authorization) {
        String credentials = authorization == null ? ":" : new String(Base64.getDecoder().decode(authorization), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        String user = colon < 0 ? credentials : credentials.substring(0, colon);
        String password = colon < 0 ? "" : credentials.substring(colon + 1);
        if (user.isEmpty() || password.isEmpty()) return "ERROR - Enter user and password";
        if (!accounts.containsKey(user)) return "ERROR - Bad User";
        if (!accounts.get(user).equals(password)) return "ERROR - Bad Password";
        return "ICY 200 OK";
    }

    private boolean mounted(String mount) {
        for (String line : sourceTable) {
            if (line.startsWith("STR;" + mount + ";")) return true;
        }
        return false;
    }

    private String sourceTable() {
        StringBuilder body = new StringBuilder();
        for (String line : sourceTable) body.append(line).append("\r\n");
        body.append("ENDSOURCETABLE\r\n");
        return "SOURCETABLE 200 OK\r\nServer: NTRIP Caster stand-in\r\nContent-Type: text/plain\r\nContent-Length: "
                + body.length() + "\r\n\r\n" + body;
    }
}
