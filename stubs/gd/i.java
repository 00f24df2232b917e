// Stand-in for a library's connection pool: Y live slots, Z pending, d0 slots by key.
package gd;

import java.util.HashMap;
import java.util.HashSet;

public abstract class i {
    public final HashSet<Object> Y = new HashSet<>();
    public final HashSet<Object> Z = new HashSet<>();
    public final HashMap<Object, Object> d0 = new HashMap<>();

    public abstract void g(g_2 slot);
}
