// Stand-in for the camera library's use-case config builder.
package androidx.camera.core.impl;

public interface d2_2 {
    e2_2 F();

    a1_2 y();
}
