package app.core;

import java.util.concurrent.CompletableFuture;

/**
 * Turns a callback that completes a future into that future.
 */
public final class FutureBridge {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public static FutureBridge create(app.camera2.CameraStateTask resolver) {
        FutureBridge bridge = new FutureBridge();
        resolver.attach(bridge.future);
        return bridge;
    }
}
