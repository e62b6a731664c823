// Stand-in for the realtime database client's listener (not served): its defaults do nothing.
package dbref;

import dbapi.DatabaseAccessException;

public interface QueryListener {

    /** The parsed JSON value at the query's path. */
    default void onDataChange(Object value) {
    }

    default void onCancelled(DatabaseAccessException error) {
    }
}
