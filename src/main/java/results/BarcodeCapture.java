/*
 * Holds one frame's barcode maps together with the frame's image bytes, width and height. The
 * constructor stores each reference as given.
 */
package results;

import java.util.List;
import java.util.Map;

/** Barcodes found in one camera frame, with the frame. */
public final class BarcodeCapture {
    public final List<Map<String, Object>> barcodes;
    public final byte[] image;
    public final int width;
    public final int height;

    public BarcodeCapture(List<Map<String, Object>> barcodes, byte[] image, int width, int height) {
        this.barcodes = barcodes;
        this.image = image;
        this.width = width;
        this.height = height;
    }
}
