// Stand-in for the saved-state library's bundle reader.
package app.core;

import android.os.Bundle;

public final class BundleReader {
    public static Bundle readBundle(String key, Bundle bundle) {
        return bundle.getBundle(key);
    }
}
