package collect;

import java.util.ArrayList;

/**
 * Collects list elements in order.
 */
public class ListBuilder extends CollectionBuilder {
    public final ArrayList<Object> items;

    public ListBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    @Override
    public ListBuilder add(Object element) {
        items.add(element);
        return this;
    }

    public ArrayFrozenList build() {
        return new ArrayFrozenList(items.toArray());
    }
}
