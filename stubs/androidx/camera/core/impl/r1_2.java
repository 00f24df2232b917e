// Stand-in for the camera library's session-config error listener.
package androidx.camera.core.impl;

public interface r1_2 {
    void a(u1_2 config, s1_2 error);
}
