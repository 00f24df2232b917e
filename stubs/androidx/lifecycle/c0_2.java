// Stand-in for the lifecycle library's mutable live data: l sets the value, i posts it to main.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class c0_2 {
    public volatile Object value;

    public void l(Object v) {
        value = v;
    }

    public void i(Object v) {
        new Handler(Looper.getMainLooper()).post(() -> l(v));
    }
}
