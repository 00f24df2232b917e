/*
 * Resolves a dependency by its type, either as an instance or as a provider.
 */
package container;

public interface Dispatcher {
    Object get(Class type);

    Object getProvider(Class type);
}
