/*
 * A plain holder for one contact card: a name, organization and title, and arrays of phones,
 * emails, URLs and addresses.
 */
package app.core;

public class ContactInfoData {
    public PersonNameData name;
    public String organization;
    public String title;
    public PhoneData[] phones;
    public EmailData[] emails;
    public String[] urls;
    public AddressData[] addresses;
}
