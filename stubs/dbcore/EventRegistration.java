// Stand-in for the realtime database client's event registration (not served).
package dbcore;

import dbquery.QuerySpec;

public abstract class EventRegistration {

    public final QuerySpec spec;
    public RegistrationTracker tracker;

    protected EventRegistration(QuerySpec spec) {
        this.spec = spec;
    }

    public abstract EventRegistration withSpec(QuerySpec spec);
}
