// Stand-in for the camera library's image reader: hands out its latest image.
package androidx.camera.core.impl;

import app.dispatch.ImageProxy;

public interface x0_2 {
    ImageProxy acquireLatestImage();
}
