// Stand-in for the realtime database client's argument checks (not served).
package checks;

public final class Require {

    public static <T> T notNull(T value, String message) {
        return java.util.Objects.requireNonNull(value, message);
    }
}
