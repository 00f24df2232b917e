package app.dash.manifest;

/** A scheme and its value: a DASH UTC timing element, or a barcode SMS (kind 2) or URL (kind 3). */
public class UtcTiming {
    public final String schemeIdUri;
    public final int kind;
    public final String value;

    public UtcTiming(String schemeIdUri, int kind, String value) {
        this.schemeIdUri = schemeIdUri;
        this.kind = kind;
        this.value = value;
    }
}
