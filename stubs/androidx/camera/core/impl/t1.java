// Stand-in for the camera library's session config builder: l holds its error listeners, c builds.
package androidx.camera.core.impl;

import java.util.ArrayList;

public class t1 {
    public final ArrayList<SessionErrorListener> l = new ArrayList<>();

    public SessionConfig c() {
        return new SessionConfig();
    }
}
