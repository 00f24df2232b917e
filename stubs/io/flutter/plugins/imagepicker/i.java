// Stand-in for the image_picker plugin's delegate (obfuscated name): keeps the request it is handed.
package io.flutter.plugins.imagepicker;

import java.util.Map;

import preview.PickerRequest;

public class i {
    public PickerRequest pendingRequest;
    public Map.Entry pendingEntry;

    public void C(PickerRequest request, Map.Entry entry) {
        pendingRequest = request;
        pendingEntry = entry;
    }
}
