/*
 * Holds a calendar date-time only as its raw string.
 */
package app.core;

public class CalendarDateTimeData {
    public String rawValue;
}
