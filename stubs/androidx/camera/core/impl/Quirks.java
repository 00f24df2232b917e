// Stand-in for CameraX's quirk set: the quirks that apply, looked up by class.
package androidx.camera.core.impl;

import java.util.List;

public class Quirks {
    public final List<Object> all;

    public Quirks(List<Object> all) {
        this.all = all;
    }

    public Object get(Class<?> quirkClass) {
        for (Object quirk : all) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
