/*
 * Location error codes. toString gives the constant code string, and description gives the
 * readable message.
 */
package app.errors;

public enum ErrorCode {
    errorWhileAcquiringPosition("ERROR_WHILE_ACQUIRING_POSITION", "An unexpected error occurred while trying to acquire the device's position."),
    locationServicesDisabled("LOCATION_SERVICES_DISABLED", "Location services are disabled. To receive location updates the location services should be enabled.");

    public final String code;
    public final String text;

    ErrorCode(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String description() {
        return text;
    }

    /**
     * Returns the code, not the enum name. For example, errorWhileAcquiringPosition prints
     * ERROR_WHILE_ACQUIRING_POSITION.
     */
    @Override
    public String toString() {
        return code;
    }
}
