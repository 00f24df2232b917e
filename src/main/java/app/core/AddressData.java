/*
 * A plain holder for one postal address: a type code and its lines.
 */
package app.core;

public class AddressData {
    public int type;
    public String[] addressLines;
}
