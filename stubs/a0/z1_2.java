// Stand-in for the camera library's surface request: the size b, the lock a, listener state k/l/m.
package a0;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public abstract class z1_2 {
    public final Object a = new Object();
    public final Size b;
    public boolean d;
    public o_2 k;
    public y l;
    public Executor m;

    public z1_2(Size b) {
        this.b = b;
    }

    public abstract void a(Surface surface, Executor executor, l1.a_2 resultListener);
}
