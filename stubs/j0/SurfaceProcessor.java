// Stand-in for the camera library's surface processor: its renderer, GL executor, output surfaces and input surface count.
package j0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import java.util.HashMap;
import java.util.concurrent.Executor;

public abstract class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public l0.OpenGlRenderer renderer;
    public Executor glExecutor;
    public final HashMap<Object, Object> outputSurfaces = new HashMap<>();
    public int inputSurfaceCount;
    public Handler glHandler;
}
