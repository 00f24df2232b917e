/*
 * A plain holder for a Wi-Fi network's SSID, password and encryption type code.
 */
package app.core;

public class WifiData {
    public String ssid;
    public String password;
    public int encryptionType;
}
