// Stand-in for the realtime database server (not served): answers GET /<path>.json with the JSON
// value at that path of stubs/database.json, or null where there is none.
package dbserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

public final class DatabaseServer {

    private static HttpServer server;

    /** Starts the server, once, on the host and port of the database URL. */
    public static synchronized void start(String databaseUrl) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(databaseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().replaceFirst("\\.json$", "");
            byte[] body = valueAt(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private static String valueAt(String path) throws IOException {
        try {
            Object value = new JSONObject(Files.readString(Paths.get("stubs", "database.json")));
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                }
            }
            return value == null ? "null" : value instanceof String ? JSONObject.quote((String) value) : value.toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
