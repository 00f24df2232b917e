// Stand-in for the collection library's immutable map, made from alternating keys and values.
package x9;

import java.util.LinkedHashMap;

public final class ImmutableMap {
    final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public static ImmutableMap create(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap result = new ImmutableMap();
        for (int i = 0; i < size; i++) {
            // Null keys and values are stored here; the collection library's map throws
            // NullPointerException on them.
            result.map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return result;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public com.google.common.collect.ImmutableList<Object> getKeys() {
        return com.google.common.collect.ImmutableList.copyOf(map.keySet());
    }
}
