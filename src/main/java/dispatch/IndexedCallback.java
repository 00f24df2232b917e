/*
 * Creates components for the container by delegating to a wrapped ComponentSpec's own creator.
 */
package dispatch;

import components.ComponentCreator;
import components.ComponentSpec;
import container.Dispatcher;

public class IndexedCallback implements ComponentCreator {
    public final int kind;
    public final String name;
    public final Object target;

    public IndexedCallback(int kind, String name, Object target) {
        this.kind = kind;
        this.name = name;
        this.target = target;
    }

    /**
     * Overriding this also serves createTaskHandler, whose default forwards here; every kind takes
     * this path and needs target to be a ComponentSpec.
     */
    @Override
    public Object createComponent(Dispatcher dispatcher) {
        // Kind 21 builds the wrapped spec's component with its own factory.
        return ((ComponentSpec) target).factory.createComponent(dispatcher);
    }
}
