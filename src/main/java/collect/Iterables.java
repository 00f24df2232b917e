package collect;

import java.util.List;

/** Iterable helpers. */
public final class Iterables {
    public static Object getLast(List<?> items) {
        return items.get(items.size() - 1);
    }
}
