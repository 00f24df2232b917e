package app.camera2;

/**
 * The metering-repeating session that keeps a repeating request running on the camera.
 */
public class Dispatcher {
    public Object sessionConfig;
    public Object useCaseConfig = new RepeatingConfig();
    public Object listener;

    public androidx.camera.core.impl.SessionConfig createSessionConfig() {
        return new androidx.camera.core.impl.t1().c();
    }
}
