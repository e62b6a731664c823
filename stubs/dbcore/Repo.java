// Stand-in for the realtime database client's repo (not served): reads <database URL>/<path>.json
// over HTTP and hands the parsed JSON value to the listener on the app's thread.
package dbcore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONTokener;

import dbapi.DatabaseAccessException;
import dbexec.RunLoop;

public final class Repo {

    public final URI repoInfo;
    public final Config config = new Config();

    public Repo(URI repoInfo) {
        this.repoInfo = repoInfo;
    }

    /** Runs on the run loop: reads the registration's path once and reports it to its listener. */
    public void addEventCallback(ListenerRegistration registration) {
        String url = repoInfo + registration.spec.path.toString() + ".json";
        try {
            Object value = new JSONTokener(read(url)).nextValue();
            PlatformContext.platform.postEvent(() -> registration.listener.onDataChange(value));
        } catch (IOException | JSONException e) {
            DatabaseAccessException error = new DatabaseAccessException("Failed to read " + url + ": " + e);
            PlatformContext.platform.postEvent(() -> registration.listener.onCancelled(error));
        }
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static final class Config {
        public final RunLoop runLoop = new RunLoop();
    }
}
