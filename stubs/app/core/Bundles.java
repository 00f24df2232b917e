// Stand-in for the core library's bundleOf(pairs).
package app.core;

import android.os.Bundle;
import kotlin.Pair;

public final class Bundles {
    public static Bundle of(Pair<String, Object>[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, Object> pair : pairs) {
            // Stores values as strings, unlike bundleOf.
            bundle.putString(pair.getFirst(), String.valueOf(pair.getSecond()));
        }
        return bundle;
    }
}
