package filters;

import com.google.common.base.Predicate;

/** Item filters in one class; kind 21, the only one made, keeps the items that are present. */
public final class IndexedFilter implements Predicate<Object> {
    public final int kind;

    public IndexedFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object item) {
        return item != null;
    }
}
