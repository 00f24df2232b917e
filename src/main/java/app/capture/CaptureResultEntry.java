package app.capture;

import androidx.camera.core.impl.q_2;

import app.dispatch.ImageProxy;

// A capture result waiting for its image; image is set once the two are matched.
public class CaptureResultEntry {
    public final q_2 result;
    public ImageProxy image;

    public CaptureResultEntry(q_2 result) {
        this.result = result;
    }
}
