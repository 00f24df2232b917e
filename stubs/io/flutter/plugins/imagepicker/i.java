// Stand-in for the image-picker plugin's delegate.
package io.flutter.plugins.imagepicker;

public class i {
}
