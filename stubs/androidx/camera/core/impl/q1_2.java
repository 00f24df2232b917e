// Stand-in for the camera library's closeable session error listener; b closes it.
package androidx.camera.core.impl;

public class q1_2 implements r1_2 {
    public r1_2 listener;

    public q1_2(r1_2 listener) {
        this.listener = listener;
    }

    public void a(u1_2 sessionConfig, s1_2 error) {
        if (listener != null) {
            listener.a(sessionConfig, error);
        }
    }

    public void b() {
        listener = null;
    }
}
