// Stand-in for the camera library's capture callback: b completed, d started; both do nothing here.
package androidx.camera.core.impl;

public abstract class j_2 {
    public void b(int captureConfigId, q_2 result) {
    }

    public void d(int captureConfigId) {
    }
}
