/*
 * A read-only lookup over a flat array of alternating keys and values; containsKey and get share
 * one linear scan.
 */
package app.core;

// Keys and values alternate in entries, from index start on.
public final class ArrayBackedMap {
    public final int start;
    public final Object[] entries;

    public ArrayBackedMap(int start, Object[] entries) {
        this.start = start;
        this.entries = entries;
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : entries[i + 1];
    }

    /**
     * Checks the key slots start, start+2 and so on while a value slot follows; the first match
     * wins. Example: start 1 and {x, a, 1, b, 2} give get(b) = 2.
     */
    int indexOf(Object key) {
        for (int i = start; i + 1 < entries.length; i += 2) {
            if (entries[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
