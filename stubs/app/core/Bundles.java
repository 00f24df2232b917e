// Stand-in for the core library's bundleOf(pairs).
package app.core;

import android.os.Bundle;
import tuples.KeyValue;

public final class Bundles {
    public static Bundle of(KeyValue[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValue pair : pairs) {
            bundle.putString(pair.key, String.valueOf(pair.value));
        }
        return bundle;
    }
}
