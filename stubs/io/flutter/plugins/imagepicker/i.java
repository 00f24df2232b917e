// Stand-in for the image_picker plugin's delegate (obfuscated name): keeps the request it is handed.
// Also a multi-role holder: kind 17 is input content from a keyboard below API 25 (Y, Z, b).
package io.flutter.plugins.imagepicker;

import java.util.Map;

import preview.PickerRequest;

public class i {
    public PickerRequest pendingRequest;
    public Map.Entry pendingEntry;
    public int kind;
    public Object Y;
    public Object Z;
    public Object b;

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
