/*
 * Walks an IndexedList forward and backward by index, through a cursor that points at the next
 * element, and rejects set and add.
 */
package app.core;

import app.iteration.BaseIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Implementação de ListIterator somente leitura.
 *
 * <p>O iterador percorre os elementos da lista sem modificá-los.
 */
public final class ReadOnlyListIterator extends BaseIterator implements ListIterator {
    public final int size;
    public final IndexedList list;
    public int cursor;

    public ReadOnlyListIterator(IndexedList list, int position) {
        super(3);
        int size = list.size();
        // Position may equal size, which places the cursor after the last element so that only
        // previous returns items.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(IndexChecks.outOfRangeMessage(position, "index", size));
        }
        // Size is fixed here, so hasNext does not see later changes to the list's length.
        this.size = size;
        this.cursor = position;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getItem(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing before the read returns the element just before the cursor, so next
        // followed by previous yields the same item twice.
        return getItem(--cursor);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start of the list.
        return cursor - 1;
    }

    public final Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
