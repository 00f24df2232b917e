// Stand-in for the saved-state library's controller binding: the registry it serves.
package channels;

public final class RegistryBinding {
    public final Object registry;

    public RegistryBinding(Object registry) {
        this.registry = registry;
    }
}
