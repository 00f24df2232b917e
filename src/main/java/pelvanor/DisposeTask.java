/*
 * Implements an engine listener whose restart callback does one of two teardowns, chosen by kind.
 * Kind 0 treats target as the plugin and disposes its player handler. Any other kind treats target
 * as an engine: it forwards the restart to the engine's listeners, disposes every platform view
 * and every overlay, and then clears the view host's listener. Shutdown does nothing.
 */
package pelvanor;

import android.util.SparseArray;

import app.bridge2.Engine;
import app.bridge2.EngineListener;

import io.flutter.plugin.platform.p_2;
import io.flutter.plugin.platform.PlatformViewsController;

/**
 * Engine listener that disposes the plugin's player handler or tears down an engine's views.
 */
public final class DisposeTask implements EngineListener {
    public final int kind;
    public final Object target;

    public DisposeTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOpPrimary() {}

    private final void noOpSecondary() {}

    @Override public final void onEngineShutdown() {
    }

    @Override public final void onEngineRestart() {
        switch (kind) {
            case 0:
                ((PelvaNorPlugin) target).playerHandler.dispose();
                return;
            default:
                Engine engine = (Engine) target;
                // Listeners are told of the restart before any view is disposed.
                for (EngineListener listener : engine.listeners) {
                    listener.onEngineRestart();
                }
                PlatformViewsController platformViews = engine.platformViews;
                SparseArray views = platformViews.views;
                // Each pass disposes the view at the first remaining key, so the loop ends only
                // once each dispose call has removed that key's entry from the array.
                while (views.size() > 0) {
                    platformViews.t0.dispose(views.keyAt(0));
                }
                p_2 viewOverlays = engine.viewOverlays;
                SparseArray overlays = viewOverlays.f0;
                // Overlays are drained in the same way as views, one first key at a time, until
                // the array is empty.
                while (overlays.size() > 0) {
                    viewOverlays.m0.G(overlays.keyAt(0));
                }
                engine.viewHost.listener = null;
                return;
        }
    }
}
