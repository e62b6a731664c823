// Stand-in for the realtime database client's URL parser (not served): splits host and path.
package dburl;

import java.net.URI;

import dbcore.Path;

public final class UrlParser {

    public static ParsedUrl parse(String url) {
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        return new ParsedUrl(URI.create(uri.getScheme() + "://" + uri.getRawAuthority()), new Path(path));
    }
}
