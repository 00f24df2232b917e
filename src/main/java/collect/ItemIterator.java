package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** A read-only iterator over an immutable list. */
public final class ItemIterator implements Iterator<Object> {

    public final Util list;
    public int cursor;

    public ItemIterator(Util list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return cursor < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(cursor++);
    }
}
