// Stand-in for the engine's view-overlays controller: overlays by id (f0) and the handler (m0) whose G disposes one.
package io.flutter.plugin.platform;

import android.util.SparseArray;

public class p_2 {
    public final SparseArray<Object> f0 = new SparseArray<>();
    public final p_2 m0 = this;

    public void G(int viewId) {
        f0.remove(viewId);
    }
}
