// Stand-in for the language runtime's parameter checks.
package runtime;

import java.util.Objects;

public final class Checks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // Unlike the runtime's message, this one leaves out the calling method's name.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
