// Stand-in for the lifecycle library's view-model store: view models by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, Object> map = new HashMap<>();
}
