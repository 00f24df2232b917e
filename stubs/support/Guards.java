// Stand-in for a library's null check with a message.
package support;

public final class Guards {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
