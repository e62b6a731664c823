// Stand-in for the realtime database client's query spec (not served): a path and its query
// parameters; with none, it is the path's default query.
package dbquery;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import dbcore.Path;

public final class QuerySpec {

    public final Path path;
    public final Map<String, String> params;

    public QuerySpec(Path path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, Collections.emptyMap());
    }

    public boolean isDefault() {
        return params.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QuerySpec && ((QuerySpec) other).path.equals(path)
                && ((QuerySpec) other).params.equals(params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
