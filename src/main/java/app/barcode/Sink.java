package app.barcode;

// Where a detector's pending output goes; flush hands it on.
public interface Sink {
    void flush();
}
