// Stand-in for the realtime database client's task that adds a registration on the run loop
// (not served).
package dbref;

import dbcore.ListenerRegistration;

public final class AddRegistrationTask implements Runnable {

    public final DatabaseQuery query;
    public final ListenerRegistration registration;

    public AddRegistrationTask(DatabaseQuery query, ListenerRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventCallback(registration);
    }
}
