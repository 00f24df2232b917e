// Stand-in for the language library's mapOf: an ordered map of the pairs.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;
import util.Pair;

public final class MapBuilder {
    public static Map mapOf(Pair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>(pairs.length);
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
