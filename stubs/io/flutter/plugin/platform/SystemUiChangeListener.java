// Stand-in for the engine platform plugin's system UI visibility listener on the decor view.
package io.flutter.plugin.platform;

import android.view.View;
import androidx.core.app.PlatformPlugin;

public class SystemUiChangeListener implements View.OnSystemUiVisibilityChangeListener {
    public final PlatformPlugin plugin;
    public final View decorView;
    public int visibility;

    public SystemUiChangeListener(PlatformPlugin plugin, View decorView) {
        this.plugin = plugin;
        this.decorView = decorView;
    }

    public void onSystemUiVisibilityChange(int visibility) {
        this.visibility = visibility;
    }
}
