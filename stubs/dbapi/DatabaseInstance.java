// Stand-in for the realtime database client's database (not served): the repo of one host.
package dbapi;

import java.net.URI;

import dbcore.Repo;

public final class DatabaseInstance {

    public final Object lock = new Object();
    public final Repo repo;

    public DatabaseInstance(URI repoInfo) {
        repo = new Repo(repoInfo);
    }
}
