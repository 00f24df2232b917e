// Stand-in for the collection library's array-backed immutable list; b0 is the empty one.
package x9;

import java.util.Collections;
import java.util.List;

public final class u0_2 extends d0_2 {
    public static final u0_2 b0 = new u0_2(Collections.emptyList());

    u0_2(List<Object> items) {
        super(items);
    }
}
