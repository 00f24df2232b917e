// Stand-in for a plugin's multi-role holder; kind 17 is the input content below API 25.
package io.flutter.plugins.imagepicker;

public class i {
    public final int kind;
    public Object Y;
    public Object Z;
    public Object b;

    public i(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.Y = first;
        this.Z = second;
        this.b = third;
    }
}
