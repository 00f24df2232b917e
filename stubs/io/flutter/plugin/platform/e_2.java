// Stand-in for the engine platform plugin's system UI visibility listener on the decor view.
package io.flutter.plugin.platform;

import android.view.View;
import androidx.core.app.g0_2;

public class e_2 implements View.OnSystemUiVisibilityChangeListener {
    public final g0_2 plugin;
    public final View decorView;
    public int visibility;

    public e_2(g0_2 plugin, View decorView) {
        this.plugin = plugin;
        this.decorView = decorView;
    }

    public void onSystemUiVisibilityChange(int visibility) {
        this.visibility = visibility;
    }
}
