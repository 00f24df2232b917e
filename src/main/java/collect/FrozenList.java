package collect;

import java.util.Collection;

/** An immutable list copied from a collection. */
public abstract class FrozenList extends ImmutableList {
    public static FrozenList copyOf(Collection<?> items) {
        if (items instanceof FrozenList) {
            return (FrozenList) items;
        }
        return new ArrayFrozenList(items.toArray());
    }
}
