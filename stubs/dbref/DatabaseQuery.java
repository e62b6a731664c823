// Stand-in for the realtime database client's query (not served): a repo's path, with no query
// parameters.
package dbref;

import java.util.Collections;
import java.util.Map;

import dbcore.Path;
import dbcore.Repo;

public final class DatabaseQuery {

    public final Repo repo;
    public final Path path;
    public final Map<String, String> params = Collections.emptyMap();

    public DatabaseQuery(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
