package collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Helpers over iterables. */
public final class Sequences {

    /** The elements that the predicate keeps, in order. */
    public static List<Object> filter(Iterable<?> elements, Predicate<Object> keep) {
        ArrayList<Object> kept = new ArrayList<>();
        for (Object element : elements) {
            if (keep.test(element)) {
                kept.add(element);
            }
        }
        return kept;
    }
}
