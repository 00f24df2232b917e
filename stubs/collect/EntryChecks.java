// Stand-in for the collection library's internal checks on map entries and sizes, which Guava does
// not make public.
package collect;

/**
 * Checks on map entries and sizes.
 */
public final class EntryChecks {
    private EntryChecks() {
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
