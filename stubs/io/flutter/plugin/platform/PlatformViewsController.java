// Stand-in for the engine's platform-views controller: views by id and the channel handler (t0) that disposes one.
package io.flutter.plugin.platform;

import android.util.SparseArray;

public class PlatformViewsController {
    public final SparseArray<Object> views = new SparseArray<>();
    public final PlatformViewsController t0 = this;

    public void dispose(int viewId) {
        views.remove(viewId);
    }
}
