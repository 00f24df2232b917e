// Stand-in for the camera library's mutable options bundle.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class b1_2 extends e1 implements a1_2 {
    private b1_2() {
        super(new LinkedHashMap<>());
    }

    public static b1_2 n() {
        return new b1_2();
    }

    /** Inserts the value, replacing any earlier one. */
    public void v(c_2 option, Object value) {
        options.put(option, value);
    }
}
