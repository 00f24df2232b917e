// Stand-in for the camera library's dual surface processor: its renderer, GL executor, output surfaces, input surface count and textures f0/g0.
package k0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import java.util.HashMap;
import java.util.concurrent.Executor;

public abstract class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public l0.OpenGlRenderer renderer;
    public Executor glExecutor;
    public final HashMap<Object, Object> outputSurfaces = new HashMap<>();
    public int inputSurfaceCount;
    public SurfaceTexture f0;
    public SurfaceTexture g0;
    public Handler glHandler;
}
