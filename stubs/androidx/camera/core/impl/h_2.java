// Stand-in for CameraX's surface config: a config type, a size class and a stream use case.
package androidx.camera.core.impl;

public class h_2 {
    public final z1_2 type;
    public final y1_2 size;
    public final long streamUseCase;

    public h_2(z1_2 type, y1_2 size, long streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }
}
