package collect;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in insertion order.
 */
public class ValueMap extends LinkedHashMap<Object, Object> {
    public static ValueMap create() {
        return new ValueMap();
    }
}
