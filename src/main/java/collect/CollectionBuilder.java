package collect;

/**
 * Collects elements for a collection.
 */
public abstract class CollectionBuilder {
    public abstract CollectionBuilder add(Object element);
}
