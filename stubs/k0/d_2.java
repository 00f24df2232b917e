// Stand-in for the camera library's surface release for the dual processor.
package k0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class d_2 implements l1.a_2 {
    public final e_2 processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public d_2(e_2 processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.b0--;
    }
}
