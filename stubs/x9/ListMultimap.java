// Stand-in for the collection library's list multimap: get gives a key's values, keyMap the key map.
package x9;

import java.util.ArrayList;
import java.util.List;

public final class ListMultimap {
    public final ImmutableMap keyMap = new ImmutableMap();

    public void put(Object key, Object value) {
        ((List<Object>) keyMap.map.computeIfAbsent(key, k -> new ArrayList<>())).add(value);
    }

    public collect.FrozenList get(Object key) {
        Object values = keyMap.map.get(key);
        return values == null ? collect.Items.EMPTY : collect.FrozenList.copyOf((List<?>) values);
    }
}
