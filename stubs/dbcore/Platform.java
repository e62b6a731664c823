// Stand-in for the realtime database client's platform (not served).
package dbcore;

public interface Platform {

    /** Runs an event for the app's listeners on the app's thread. */
    void postEvent(Runnable event);
}
