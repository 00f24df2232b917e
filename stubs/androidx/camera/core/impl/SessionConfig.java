// Stand-in for the camera library's session config, with its repeating capture config.
package androidx.camera.core.impl;

public class SessionConfig {
    public final CaptureConfig repeatingCaptureConfig = new CaptureConfig();
}
