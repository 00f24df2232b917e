// Stand-in for the image_picker plugin's delegate (obfuscated name), also a multi-role holder:
// it keeps the request it is handed; kind 17 is the input content below API 25; P() is the engine
// injector (loader in Y) and Z a map view's delegate.
package io.flutter.plugins.imagepicker;

import java.util.Map;

import preview.PickerRequest;

public class i {
    private static i instance;
    public int kind;
    public Object Y;
    public Object Z;
    public Object b;
    public PickerRequest pendingRequest;
    public Map.Entry pendingEntry;

    public i() {
    }

    public i(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.Y = first;
        this.Z = second;
        this.b = third;
    }

    public static i P() {
        if (instance == null) {
            instance = new i();
            instance.Y = new zd.d_2();
        }
        return instance;
    }

    public void C(PickerRequest request, Map.Entry entry) {
        pendingRequest = request;
        pendingEntry = entry;
    }
}
