package app.camera2;

/**
 * The use-case config of the metering-repeating session.
 */
public class RepeatingConfig implements androidx.camera.core.impl.e2_2 {
}
