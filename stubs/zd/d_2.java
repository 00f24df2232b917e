// Stand-in for the engine's loader (plain Java, no native library): initialised flag (a) and app bundle info (d).
package zd;

import android.content.Context;

public class d_2 {
    public boolean a;
    public Info d;

    /** Starts initialisation: reads where the app bundle lives. */
    public void e(Context context) {
        if (d == null) {
            d = new Info("flutter_assets");
        }
    }

    /** Completes initialisation. */
    public void a(Context context, String[] args) {
        a = true;
    }

    public static final class Info {
        public final String c;

        public Info(String bundlePath) {
            c = bundlePath;
        }
    }
}
