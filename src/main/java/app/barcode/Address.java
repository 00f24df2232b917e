/*
 * An immutable address with a numeric type code and its text lines.
 */
package app.barcode;

public class Address {
    public final int type;
    public final String[] addressLines;

    public Address(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }
}
