// Stand-in for the collection library's list multimap: get gives a key's values, keyMap the key map.
package x9;

import java.util.ArrayList;
import java.util.List;

public final class ListMultimap {
    public final ImmutableMap keyMap = new ImmutableMap();

    public void put(Object key, Object value) {
        ((List<Object>) keyMap.map.computeIfAbsent(key, k -> new ArrayList<>())).add(value);
    }

    public com.google.common.collect.ImmutableList<?> get(Object key) {
        Object values = keyMap.map.get(key);
        return values == null ? com.google.common.collect.ImmutableList.of() : com.google.common.collect.ImmutableList.copyOf((List<?>) values);
    }
}
