// Stand-in for the camera library's quirk list: the quirks loaded for a device, looked up by class.
package androidx.camera.core.impl;

import java.util.List;

public class Quirks {
    public final List<?> all;

    public Quirks(List<?> all) {
        this.all = all;
    }

    public <T> T get(Class<T> type) {
        for (Object quirk : all) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
