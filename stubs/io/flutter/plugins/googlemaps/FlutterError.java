// Stand-in for the maps plugin's channel error: a code, a message and details.
package io.flutter.plugins.googlemaps;

public class FlutterError extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
