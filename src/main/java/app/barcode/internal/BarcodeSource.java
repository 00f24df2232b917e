/*
 * A read-only view of one detected barcode: its format and value-type codes, its raw and display
 * values, its raw bytes, its position as corners and a box, and its typed payloads.
 */
package app.barcode.internal;

import android.graphics.Point;
import android.graphics.Rect;
import app.barcode.DriverLicense;
import app.barcode.Email;
import app.barcode.GeoPoint;
import app.barcode.Phone;
import app.barcode.WiFi;
import app.dash.manifest.UtcTiming;
import app.widget.ValueBundle;

public interface BarcodeSource {
    int getFormat();

    int getValueType();

    String getRawValue();

    String getDisplayValue();

    byte[] getRawBytes();

    Point[] getCornerPoints();

    Rect getBoundingBox();

    UtcTiming getSms();

    UtcTiming getUrl();

    WiFi getWifi();

    Phone getPhone();

    Email getEmail();

    GeoPoint getGeoPoint();

    DriverLicense getDriverLicense();

    /**
     * Contact and calendar payloads come back as generic ValueBundle objects.
     */
    ValueBundle getContactInfo();

    ValueBundle getCalendarEvent();
}
