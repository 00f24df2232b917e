package app.barcode;

import app.common.ScannerOptions;
import app.core.BarcodeModuleLogger;
import app.support.RefCounter;

// A barcode detector shared by reference count; the last release flushes sink and logs the close.
public class Detector extends RefCounter {
    public static boolean closed;
    public final Sink sink;
    public final boolean thick;
    public final BarcodeModuleLogger logger;
    public final ScannerOptions config;

    public Detector(Sink sink, boolean thick, BarcodeModuleLogger logger, ScannerOptions config) {
        this.sink = sink;
        this.thick = thick;
        this.logger = logger;
        this.config = config;
    }
}
