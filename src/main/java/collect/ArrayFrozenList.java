package collect;

/** An immutable list backed by an array: the Items list under the name that ListBuilder builds. */
public final class ArrayFrozenList extends Items {

    public ArrayFrozenList(Object[] items) {
        super(items);
    }
}
