package app.text;

// One link of a value chain.
public class Holder {
    public final int kind;
    public Holder next;
    public Object value;

    public Holder(int kind, boolean unused) {
        this.kind = kind;
    }
}
