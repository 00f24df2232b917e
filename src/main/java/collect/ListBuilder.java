package collect;

import java.util.Arrays;

/** Builds an immutable list. */
public final class ListBuilder {
    public Object[] items;
    public int size;

    public ListBuilder(int expectedSize) {
        items = new Object[expectedSize];
    }

    public ListBuilder add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(4, size * 2));
        }
        items[size++] = item;
        return this;
    }

    public ArrayFrozenList build() {
        return new ArrayFrozenList(Arrays.copyOf(items, size));
    }
}
