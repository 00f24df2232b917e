// Stand-in for the engine's platform-views controller: views by id (i0) and the channel handler (t0) whose G disposes one.
package io.flutter.plugin.platform;

import android.util.SparseArray;

public class q_2 {
    public final SparseArray<Object> i0 = new SparseArray<>();
    public final q_2 t0 = this;

    public void G(int viewId) {
        i0.remove(viewId);
    }
}
