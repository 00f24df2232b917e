/*
 * An immutable network record holding the SSID, a numeric encryption type and the password, none
 * of them checked here.
 */
package app.barcode;

public class WiFi {
    public final String ssid;
    public final int encryptionType;
    public final String password;

    public WiFi(String ssid, int encryptionType, String password) {
        this.ssid = ssid;
        this.encryptionType = encryptionType;
        this.password = password;
    }
}
