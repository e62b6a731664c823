// Stand-in for the realtime database client's error (not served).
package dbapi;

public class DatabaseAccessException extends RuntimeException {

    public DatabaseAccessException(String message) {
        super(message);
    }
}
