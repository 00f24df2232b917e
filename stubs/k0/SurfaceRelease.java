// Stand-in for the camera library's surface release for the dual processor.
package k0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceRelease implements l1.Consumer {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceRelease(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Unlike CameraX, reaching zero input surfaces here never releases the processor itself.
        processor.inputSurfaceCount--;
    }
}
