// Stand-in for the collection library's immutable list; l copies, i_3 iterates.
package x9;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class d0_2 extends AbstractList<Object> {
    final List<Object> items;

    d0_2(List<Object> items) {
        this.items = items;
    }

    public static d0_2 l(Collection<?> values) {
        return values instanceof d0_2 ? (d0_2) values : new u0_2(new ArrayList<>(values));
    }

    public Object get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public Iterator<Object> i_3() {
        return iterator();
    }
}
