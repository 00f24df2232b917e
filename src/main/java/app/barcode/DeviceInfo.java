package app.barcode;

import android.os.Build;

public final class DeviceInfo {
    // The device and API level the detector ran on, with its options.
    public static String describe(Object config) {
        return Build.MANUFACTURER + " " + Build.MODEL + " API " + Build.VERSION.SDK_INT + ": " + config;
    }
}
