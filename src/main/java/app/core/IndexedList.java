/*
 * Read access by position: a size, and an element at each index.
 */
package app.core;

public interface IndexedList {
    int size();

    Object get(int index);
}
