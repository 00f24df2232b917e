/*
 * A plain holder for one calendar event: text fields, plus its start and end as raw date-time
 * strings.
 */
package app.core;

public class CalendarEventData {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public CalendarDateTimeData start;
    public CalendarDateTimeData end;
}
