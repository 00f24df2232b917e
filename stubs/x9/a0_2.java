// Stand-in for the collection library's immutable-list builder: b adds, f builds.
package x9;

import java.util.ArrayList;

public final class a0_2 {
    private final ArrayList<Object> items;

    public a0_2(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public a0_2 b(Object value) {
        items.add(value);
        return this;
    }

    public d0_2 f() {
        return new u0_2(new ArrayList<>(items));
    }
}
