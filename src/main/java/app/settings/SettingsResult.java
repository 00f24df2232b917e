/*
 * Holds the settings states of a result.
 */
package app.settings;

public class SettingsResult {
    public SettingsStates states;
}
