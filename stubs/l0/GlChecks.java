// Stand-in for the camera library's GL checks: the renderer's initialised state and the GL thread.
package l0;

public final class GlChecks {
    public static void checkInitialized(Object value, boolean initialized) {
        if ((value != null) != initialized) {
            throw new IllegalStateException(initialized ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Object glThread) {
        if (glThread != null && glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
