/*
 * Wraps a single settings result.
 */
package app.settings;

public class SettingsResponse {
    public final SettingsResult result;

    public SettingsResponse(SettingsResult result) {
        this.result = result;
    }
}
