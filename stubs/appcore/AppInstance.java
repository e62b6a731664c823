// Stand-in for the realtime database client's app (not served): the default app, its options and
// its components.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dbapi.DatabaseComponent;

public final class AppInstance {

    private static AppInstance instance;

    public final Options options;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppInstance(Options options) {
        this.options = options;
        components.put(DatabaseComponent.class, new DatabaseComponent());
    }

    /** Sets up the default app from the app's string resources database_url and, if given, project_id. */
    public static void initializeApp(Context context) {
        Options options = new Options();
        options.databaseUrl = string(context, "database_url");
        options.projectId = string(context, "project_id");
        instance = new AppInstance(options);
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static AppInstance getInstance() {
        return instance;
    }

    /** This stand-in has no delete, so an app is never deleted. */
    public void checkNotDeleted() {
    }

    public static final class Options {
        public String databaseUrl;
        public String projectId;
    }
}
