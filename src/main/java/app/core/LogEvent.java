/*
 * Log event kinds; ON_DEVICE_BARCODE_CLOSE is the only constant.
 */
package app.core;

public enum LogEvent {
    ON_DEVICE_BARCODE_CLOSE
}
