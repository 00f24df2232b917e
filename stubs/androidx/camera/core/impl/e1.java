// Stand-in for the camera library's options bundle: option values by key; i copies one immutably.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class e1 {
    public final Map<c_2, Object> options;

    e1(Map<c_2, Object> options) {
        this.options = options;
    }

    public static e1 i(e1 config) {
        return new e1(Collections.unmodifiableMap(new LinkedHashMap<>(config.options)));
    }

    /** The stored value; an unset option throws IllegalArgumentException. */
    public Object d(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return options.get(option);
    }
}
