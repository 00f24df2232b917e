// Stand-in for the engine's wrapper that hands a plugin its activity's lifecycle.
package io.flutter.embedding.engine.plugins.lifecycle;

import androidx.lifecycle.p_2;

public class HiddenLifecycleReference {
    public final p_2 lifecycle;

    public HiddenLifecycleReference(p_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
