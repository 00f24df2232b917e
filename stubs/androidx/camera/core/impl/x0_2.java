// Stand-in for the camera library's image reader interface.
package androidx.camera.core.impl;

import android.view.Surface;
import app.dispatch.ImageProxy;
import java.util.concurrent.Executor;

public interface x0_2 {
    ImageProxy acquireLatestImage();

    ImageProxy E();

    void H(w0_2 listener, Executor executor);

    void close();

    int getWidth();

    int getHeight();

    int f();

    Surface getSurface();

    void h();

    int z();
}
