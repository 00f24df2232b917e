// Stand-in for the camera library's surface request: the size b, the lock a, listener state k/l/m.
package a0;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public abstract class SurfaceRequest {
    public final Object a = new Object();
    public final Size b;
    public boolean d;
    public InfoListener k;
    public y l;
    public Executor m;

    public SurfaceRequest(Size b) {
        this.b = b;
    }

    public abstract void a(Surface surface, Executor executor, l1.Consumer resultListener);
}
