/*
 * Supplies the current time that the event store records and measures against.
 */
package app.eventstore;

public interface Clock {
    long getTime();
}
