// Stand-in for the realtime database client's parsed URL (not served).
package dburl;

import java.net.URI;

import dbcore.Path;

public final class ParsedUrl {

    /** The database's root: scheme and host (with its port). */
    public final URI repoInfo;
    public final Path path;

    public ParsedUrl(URI repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
