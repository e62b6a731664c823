// Stand-in for the realtime database client's path (not served): the segments of a location.
package dbcore;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a slash path's non-empty segments, and two paths are equal when those segments are.
 */
public final class Path {

    private final List<String> segments = new ArrayList<>();
    public final int size;

    public Path(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        size = segments.size();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && ((Path) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
