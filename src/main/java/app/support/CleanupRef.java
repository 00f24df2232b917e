package app.support;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

// Registers itself in registry until its object is collected and the queue hands it back.
public class CleanupRef extends PhantomReference<Object> {
    public final Set registry;
    public final Object referent;

    public CleanupRef(Object object, ReferenceQueue<Object> queue, Set registry, Object referent) {
        super(object, queue);
        this.registry = registry;
        this.referent = referent;
        registry.add(this);
    }
}
