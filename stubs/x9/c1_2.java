// Stand-in for the collection library's list multimap: g gives a key's values, a0 the key map.
package x9;

import java.util.ArrayList;
import java.util.List;

public final class c1_2 {
    public final z0_2 a0 = new z0_2();

    public void put(Object key, Object value) {
        ((List<Object>) a0.map.computeIfAbsent(key, k -> new ArrayList<>())).add(value);
    }

    public com.google.common.collect.ImmutableList<?> g(Object key) {
        Object values = a0.map.get(key);
        return values == null ? com.google.common.collect.ImmutableList.of() : com.google.common.collect.ImmutableList.copyOf((List<?>) values);
    }
}
