// Stand-in for the engine platform plugin: the activity, its delegate and the system UI it shows.
package androidx.core.app;

import android.app.Activity;
import android.view.Window;
import app.widget.ValueBundle;

public class PlatformPlugin {
    public Object activity;
    public Object delegate;
    public int systemUiFlags;
    public ValueBundle style;

    public PlatformPlugin(Activity activity, Object delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /** Sets and shows the system UI visibility flags. */
    public void setSystemUiFlags(int flags) {
        systemUiFlags = flags;
        restoreSystemUiOverlays();
    }

    /** Shows the last set flags and style again. */
    public void restoreSystemUiOverlays() {
        ((Activity) activity).getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
        if (style != null) {
            setSystemUiOverlayStyle(style);
        }
    }

    /** Applies the bar colors of an overlay style. */
    public void setSystemUiOverlayStyle(ValueBundle style) {
        this.style = style;
        Window window = ((Activity) activity).getWindow();
        if (style.first != null) {
            window.setStatusBarColor((Integer) style.first);
        }
        if (style.fourth != null) {
            window.setNavigationBarColor((Integer) style.fourth);
        }
    }
}
