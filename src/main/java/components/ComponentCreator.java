package components;

import container.Dispatcher;

/** Creates a component from its container. Implementers override one spelling; the other forwards to it. */
public interface ComponentCreator {
    default Object createComponent(Dispatcher dispatcher) {
        return createTaskHandler(dispatcher);
    }

    default Object createTaskHandler(Dispatcher dispatcher) {
        return createComponent(dispatcher);
    }
}
