/*
 * A plain holder for one phone number and its type code.
 */
package app.core;

public class PhoneData {
    public String number;
    public int type;
}
