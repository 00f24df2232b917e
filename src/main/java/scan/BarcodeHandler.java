package scan;

/** The scanner's permission request state: whether a request is running and the result waiting for it. */
public final class BarcodeHandler {
    public boolean busy;
    public Object pending;
}
