package support;

/**
 * A callback whose kind selects what it does.
 */
public class TypedCallback {
    public final int kind;

    public TypedCallback(int kind) {
        this.kind = kind;
    }
}
