// Stand-in for the camera library's surface request: its resolution, lock, and info listener state.
package a0;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public abstract class SurfaceRequest {
    public final Object lock = new Object();
    public final Size resolution;
    public boolean d;
    public InfoListener infoListener;
    public y info;
    public Executor infoExecutor;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public abstract void provideSurface(Surface surface, Executor executor, l1.Consumer resultListener);
}
