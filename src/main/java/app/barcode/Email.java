/*
 * An immutable email record: address, a numeric type code, subject and body, all set once.
 */
package app.barcode;

public class Email {
    public final String address;
    public final int type;
    public final String subject;
    public final String body;

    public Email(String address, int type, String subject, String body) {
        this.address = address;
        this.type = type;
        this.subject = subject;
        this.body = body;
    }
}
