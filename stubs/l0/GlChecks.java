// Stand-in for the camera library's GL checks: d(value, expected) initialised state, c(thread) GL thread.
package l0;

public final class GlChecks {
    public static void d(Object value, boolean initialized) {
        if ((value != null) != initialized) {
            throw new IllegalStateException(initialized ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void c(Object glThread) {
        if (glThread != null && glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
