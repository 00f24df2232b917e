// Stand-in for the camera library's surface processor: renderer X, GL executor Z, outputs e0.
package j0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import java.util.HashMap;
import java.util.concurrent.Executor;

public abstract class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public l0.OpenGlRenderer X;
    public Executor Z;
    public final HashMap<Object, Object> e0 = new HashMap<>();
    public int f0;
    public Handler a0_3;
}
