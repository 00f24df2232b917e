/*
 * A plain holder for one scanned barcode: its format, value type, raw and display values, bytes
 * and corners, plus one field per kind of structured content. Every field starts null or zero.
 */
package app.core;

public class BarcodeData {
    public int format;
    public int valueType;
    public String rawValue;
    public String displayValue;
    public byte[] rawBytes;
    public android.graphics.Point[] cornerPoints;
    public SmsData sms;
    public WifiData wifi;
    public ContactInfoData contactInfo;
    public PhoneData phone;
    public UrlData url;
    public DriverLicenseData driverLicense;
    public CalendarEventData calendarEvent;
    public EmailData email;
    public GeoPointData geoPoint;
}
