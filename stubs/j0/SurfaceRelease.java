// Stand-in for the camera library's surface release: once the request is done, the input surface
// and its texture are released.
package j0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceRelease implements l1.Consumer {
    public final SurfaceProcessor processor;
    public final Object request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceRelease(SurfaceProcessor processor, Object request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
