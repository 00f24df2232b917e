// Stand-in for androidx.preference.Preference: the context field X.
package androidx.preference;

import android.content.Context;

public class Preference {
    public Context X;

    public Preference(Context context) {
        this.X = context;
    }
}
