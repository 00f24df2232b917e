/*
 * A plain holder for fields read from a driver license. Every field is a string, including the
 * dates and the address parts.
 */
package app.core;

public class DriverLicenseData {
    public String documentType;
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    public String addressStreet;
    public String addressCity;
    public String addressState;
    public String addressZip;
    public String licenseNumber;
    public String issueDate;
    public String expiryDate;
    public String birthDate;
    public String issuingCountry;
}
