/*
 * Immutable description of a container component: its name, the types it provides and needs, its
 * instantiation and type codes, the creator that builds it and the events it publishes.
 */
package components;

import java.util.Set;

public class ComponentSpec {
    public final String name;
    public final Set providedTypes;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    /**
     * IndexedCallback calls this creator to build the component from the container.
     */
    public final ComponentCreator factory;
    public final Set publishedEvents;

    public ComponentSpec(String name, Set providedTypes, Set dependencies, int instantiation, int type, ComponentCreator factory, Set publishedEvents) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
