// Stand-in for a plugin library's multi-role class; here the engine injector (P(), loader in Y) and a map view's delegate (Z).
package io.flutter.plugins.imagepicker;

public class i {
    private static i instance;
    public Object Y;
    public Object Z;

    public i() {
    }

    public static i P() {
        if (instance == null) {
            instance = new i();
            instance.Y = new zd.d_2();
        }
        return instance;
    }
}
