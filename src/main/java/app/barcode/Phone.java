/*
 * An immutable phone number string with a numeric type code.
 */
package app.barcode;

public class Phone {
    public final String number;
    public final int type;

    public Phone(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
