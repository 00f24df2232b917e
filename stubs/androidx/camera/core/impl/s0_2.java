// Stand-in for the camera library's image-analysis config over an options bundle.
package androidx.camera.core.impl;

public final class s0_2 implements e2_2 {
    public final e1 config;

    public s0_2(e1 config) {
        this.config = config;
    }
}
