package app.iteration;

import java.util.Iterator;

// An iterator whose elements cannot be removed.
public abstract class BaseIterator implements Iterator {
    public final int kind;

    public BaseIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
