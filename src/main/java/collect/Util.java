package collect;

/**
 * An immutable list. The collect list names are one family, joined in one chain: ImmutableList,
 * FrozenList, Util, Items, ArrayFrozenList, so every list made here is all of them. Util.copyOf
 * is FrozenList.copyOf.
 */
public abstract class Util extends FrozenList {

    public static final ItemIterator EMPTY_ITERATOR = new ItemIterator(new Items(new Object[0]));

    public static Util of(Object element) {
        return new Items(new Object[] {element});
    }

    @Override
    public ItemIterator iterator() {
        return new ItemIterator(this);
    }
}
