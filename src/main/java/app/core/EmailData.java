/*
 * A plain holder for one email: a type code, the address, a subject and a body.
 */
package app.core;

public class EmailData {
    public int type;
    public String address;
    public String subject;
    public String body;
}
