package wrappers;

/**
 * Holds one value; kind tells what it is.
 */
public class Holder {
    public final int kind;
    public Object value;

    public Holder(int kind) {
        this.kind = kind;
    }
}
