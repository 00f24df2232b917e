// Stand-in for a library's null check.
package validation;

public final class Require {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
