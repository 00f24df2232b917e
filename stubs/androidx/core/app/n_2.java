// Stand-in for the saved-state library's registry: owner d, providers h guarded by f, leftover
// restored state g; a = attached, b = restored.
package androidx.core.app;

import java.util.LinkedHashMap;
import locks.RegistryLock;

public class n_2 {
    public boolean a;
    public boolean b;
    public final Object d;
    public final RegistryLock f = new RegistryLock();
    public Object g;
    public final LinkedHashMap<String, Object> h = new LinkedHashMap<>();

    public n_2(Object owner) {
        this.d = owner;
    }

    public void b() {
        a = true;
    }
}
