/*
 * Pairs an integer field tag with its FieldKind; both are final.
 */
package app.core;

public final class FieldEntry implements FieldTag {
    public final int tag;
    public final FieldKind kind;

    public FieldEntry(int tag, FieldKind kind) {
        this.tag = tag;
        this.kind = kind;
    }
}
