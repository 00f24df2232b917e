// Stand-in for the camera library's config option key: an id and its value class; each key is distinct.
package androidx.camera.core.impl;

public final class c_2 {
    public final String id;
    public final Class<?> valueClass;

    public c_2(String id, Class<?> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public String toString() {
        return id;
    }
}
