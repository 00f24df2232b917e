// Stand-in for the image_picker plugin's delegate (obfuscated name), also a multi-role holder:
// it keeps the request it is handed; kind 17 is the input content below API 25.
package io.flutter.plugins.imagepicker;

import java.util.Map;

import preview.PickerRequest;

public class i {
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

    public void C(PickerRequest request, Map.Entry entry) {
        pendingRequest = request;
        pendingEntry = entry;
    }
}
