/*
 * Records whether GPS and network location can be used.
 */
package app.settings;

public class SettingsStates {
    public boolean gpsUsable;
    public boolean networkUsable;
}
