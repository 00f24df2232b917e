package values;

/** Holds one value. */
public final class Wrapper {
    public Object value;
}
