// Stand-in for the realtime database server (not served): answers GET /<path>.json with the JSON
// value at that path of stubs/database.json, or null where there is none.
package dbserver;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public final class DatabaseServer {

    private static HttpServer server;

    /** Starts the server, once, on the host and port of the database URL. */
    public static synchronized void start(String databaseUrl) throws Exception {
        if (server != null) {
            return;
        }
        JSONObject data = new JSONObject(Files.readString(Paths.get("stubs", "database.json")));
        URI uri = URI.create(databaseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            Object value = data;
            for (String key : exchange.getRequestURI().getPath().replaceFirst("\\.json$", "").split("/")) {
                if (!key.isEmpty()) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                }
            }
            String json = value == null ? "null" : value instanceof String ? JSONObject.quote((String) value) : value.toString();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
