package collect;

/** An immutable list backed by an array. */
public final class ArrayFrozenList extends FrozenList {
    public final Object[] items;

    public ArrayFrozenList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
