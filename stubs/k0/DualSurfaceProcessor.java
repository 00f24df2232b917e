// Stand-in for the camera library's dual surface processor: renderer X, GL executor Z, textures f0/g0.
package k0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import java.util.HashMap;
import java.util.concurrent.Executor;

public abstract class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public l0.OpenGlRenderer X;
    public Executor Z;
    public final HashMap<Object, Object> e0 = new HashMap<>();
    public int b0;
    public SurfaceTexture f0;
    public SurfaceTexture g0;
    public Handler a0_3;
}
