// Stand-in for the realtime database client's registration tracker (not served).
package dbcore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RegistrationTracker {

    public static final RegistrationTracker instance = new RegistrationTracker();

    public final Map<EventRegistration, List<EventRegistration>> registrations = new HashMap<>();
}
