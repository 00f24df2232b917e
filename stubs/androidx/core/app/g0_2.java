// Stand-in for the engine platform plugin: the activity (Y), its delegate (a0_3) and the system UI it shows.
package androidx.core.app;

import android.app.Activity;
import android.view.Window;
import app.widget.ValueBundle;

public class g0_2 {
    public Object Y;
    public Object a0_3;
    public int Z;
    public ValueBundle style;

    public g0_2(Activity activity, Object delegate) {
        this.Y = activity;
        this.a0_3 = delegate;
    }

    /** Sets and shows the system UI visibility flags. */
    public void c(int flags) {
        Z = flags;
        e();
    }

    /** Shows the last set flags and style again. */
    public void e() {
        ((Activity) Y).getWindow().getDecorView().setSystemUiVisibility(Z);
        if (style != null) {
            b(style);
        }
    }

    /** Applies the bar colors of an overlay style. */
    public void b(ValueBundle style) {
        this.style = style;
        Window window = ((Activity) Y).getWindow();
        if (style.first != null) {
            window.setStatusBarColor((Integer) style.first);
        }
        if (style.fourth != null) {
            window.setNavigationBarColor((Integer) style.fourth);
        }
    }
}
