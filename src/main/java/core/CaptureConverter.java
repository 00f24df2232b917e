/*
 * Builds the scanner's barcode event map from a capture: a name, the barcode data and a nested
 * image map holding the bytes and dimensions.
 */
package core;

import java.util.LinkedHashMap;
import java.util.Map;
import results.BarcodeCapture;

/** Turns a barcode capture into the scanner's event map. */
public final class CaptureConverter {
    public static Object convert(BarcodeCapture capture) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("bytes", capture.image);
        // Width and height go out as doubles, and LinkedHashMap keeps the keys in insertion order.
        image.put("width", (double) capture.width);
        image.put("height", (double) capture.height);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("name", "barcode");
        event.put("data", capture.barcodes);
        event.put("image", image);
        return event;
    }
}
