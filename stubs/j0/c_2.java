// Stand-in for the camera library's surface processor: renderer X, GL executor Z, outputs e0.
package j0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import java.util.HashMap;
import java.util.concurrent.Executor;

public abstract class c_2 implements SurfaceTexture.OnFrameAvailableListener {
    public l0.f_2 X;
    public Executor Z;
    public final HashMap<Object, Object> e0 = new HashMap<>();
    public int f0;
    public Handler a0_3;
}
