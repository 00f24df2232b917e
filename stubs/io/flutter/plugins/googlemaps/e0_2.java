// Stand-in for the maps plugin's message codec holder.
package io.flutter.plugins.googlemaps;

public final class e0_2 {
    public static final Object codec = app.flutter.common.StandardMethodCodec.INSTANCE;
}
