// Stand-in for the collection library's preconditions: p = checkState, d = checkArgument.
package k8;

public final class Preconditions {
    public static void p(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void d(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }
}
