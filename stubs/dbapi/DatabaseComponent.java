// Stand-in for the realtime database client's component (not served): one database per host.
package dbapi;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class DatabaseComponent {

    private final Map<String, DatabaseInstance> instances = new HashMap<>();

    public synchronized DatabaseInstance get(URI repoInfo) {
        return instances.computeIfAbsent(repoInfo.getAuthority(), host -> new DatabaseInstance(repoInfo));
    }
}
