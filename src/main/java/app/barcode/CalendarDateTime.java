/*
 * Keeps a date-time as its unparsed string, plus whether it is UTC.
 */
package app.barcode;

public class CalendarDateTime {
    public final String rawValue;
    public final boolean isUtc;

    public CalendarDateTime(String rawValue, boolean isUtc) {
        this.rawValue = rawValue;
        this.isUtc = isUtc;
    }
}
