/*
 * Checks that ReadOnlyListIterator walks a two-element IndexedList in both directions from a
 * chosen start index, rejects set, and bounds-checks that start index against the list size.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;
import org.junit.Test;

public class ReadOnlyListIteratorTest {
    /**
     * Fixed two-element list whose get returns the one-character substring at the index, so index
     * 0 gives "a" and index 1 gives "b".
     */
    static final IndexedList LIST = new IndexedList() {
        @Override
        public int size() {
            return 2;
        }

        @Override
        public Object get(int index) {
            return "ab".substring(index, index + 1);
        }
    };

    @Test
    public void readOnlyIteration() {
        // Starting at index 1, the first next returns "b" and leaves the cursor past the end, so
        // the second next throws; two previous calls then walk back to the front, where
        // previousIndex is -1.
        ReadOnlyListIterator it = new ReadOnlyListIterator(LIST, 1);
        assertEquals("b", it.next());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals("b", it.previous());
        assertEquals("a", it.previous());
        assertEquals(-1, it.previousIndex());
        assertThrows(NoSuchElementException.class, it::previous);
        assertThrows(UnsupportedOperationException.class, () -> it.set("c"));
        // A start equal to the size is accepted and puts the cursor after the last element, while
        // 3 and -1 are rejected.
        new ReadOnlyListIterator(LIST, 2);
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> new ReadOnlyListIterator(LIST, 3));
        assertEquals("index (3) must not be greater than size (2)", e.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> new ReadOnlyListIterator(LIST, -1));
    }
}
