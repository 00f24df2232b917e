package collect;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * An immutable list: the base of the collect list family. The mutators inherited from
 * AbstractList throw UnsupportedOperationException.
 */
public abstract class Util extends AbstractList<Object> {

    public static final ItemIterator EMPTY_ITERATOR = new ItemIterator(new Items(new Object[0]));

    public static Util of(Object element) {
        return new Items(new Object[] {element});
    }

    /** Returns the argument when it is already immutable, else a copy of its elements. */
    public static Util copyOf(Iterable<?> elements) {
        if (elements instanceof Util) {
            return (Util) elements;
        }
        ArrayList<Object> copy = new ArrayList<>();
        for (Object element : elements) {
            copy.add(element);
        }
        return copy.isEmpty() ? Items.EMPTY : new Items(copy.toArray());
    }

    @Override
    public ItemIterator iterator() {
        return new ItemIterator(this);
    }
}
