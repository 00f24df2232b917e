// Stand-in for the collection library's list multimap: g gives a key's values, a0 the key map.
package x9;

import java.util.ArrayList;
import java.util.List;

public final class ListMultimap {
    public final ImmutableMap a0 = new ImmutableMap();

    public void put(Object key, Object value) {
        ((List<Object>) a0.map.computeIfAbsent(key, k -> new ArrayList<>())).add(value);
    }

    public collect.FrozenList g(Object key) {
        Object values = a0.map.get(key);
        return values == null ? collect.Items.EMPTY : collect.FrozenList.copyOf((List<?>) values);
    }
}
