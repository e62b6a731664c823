// Stand-in for the realtime database client's listener registration (not served): equal when the
// listener and the query spec are.
package dbcore;

import java.util.Objects;

import dbquery.QuerySpec;
import dbref.QueryListener;

public final class ListenerRegistration extends EventRegistration {

    public final Repo repo;
    public final QueryListener listener;

    public ListenerRegistration(Repo repo, QueryListener listener, QuerySpec spec) {
        super(spec);
        this.repo = repo;
        this.listener = listener;
    }

    @Override
    public EventRegistration withSpec(QuerySpec spec) {
        return new ListenerRegistration(repo, listener, spec);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerRegistration
                && ((ListenerRegistration) other).listener.equals(listener)
                && ((ListenerRegistration) other).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, spec);
    }
}
