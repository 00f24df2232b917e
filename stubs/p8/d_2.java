// Stand-in for a maps library helper that copies saved-state entries from one bundle to another.
package p8;

import android.os.Bundle;

public final class d_2 {
    public static void b(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }
}
