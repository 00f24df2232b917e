// Stand-in for the camera library's session-config error listener.
package androidx.camera.core.impl;

public interface SessionErrorListener {
    void onError(SessionConfig config, SessionError error);
}
