// Stand-in for an image_picker-package holder (obfuscated name) of the context that emoji fonts load in.
package io.flutter.plugins.imagepicker;

import android.content.Context;

public class n_2 {
    public final Context a;

    public n_2(Context a) {
        this.a = a;
    }
}
