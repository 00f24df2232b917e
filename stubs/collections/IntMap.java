// Stand-in for the collection library's int-keyed map: sorted keys and values, size entries.
package collections;

import java.util.Arrays;

public final class IntMap {
    public int[] keys = new int[4];
    public Object[] values = new Object[4];
    public int size;

    public void put(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
