/*
 * A plain holder for an SMS message and its phone number.
 */
package app.core;

public class SmsData {
    public String message;
    public String phoneNumber;
}
