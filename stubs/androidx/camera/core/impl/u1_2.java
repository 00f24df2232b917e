// Stand-in for the camera library's session config; g is its repeating capture config.
package androidx.camera.core.impl;

public class u1_2 {
    public final CaptureConfig g = new CaptureConfig();
}
