// Stand-in for the camera library's deferrable surface; a closes it.
package androidx.camera.core.impl;

public class n0_2 {
    public boolean closed;

    public void a() {
        closed = true;
    }
}
