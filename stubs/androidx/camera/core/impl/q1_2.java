// Stand-in for the camera library's closeable session error listener; b closes it.
package androidx.camera.core.impl;

public class q1_2 implements SessionErrorListener {
    public SessionErrorListener listener;

    public q1_2(SessionErrorListener listener) {
        this.listener = listener;
    }

    public void onError(SessionConfig sessionConfig, SessionError error) {
        if (listener != null) {
            listener.onError(sessionConfig, error);
        }
    }

    public void b() {
        listener = null;
    }
}
