/*
 * A count of dropped events together with the reason they were dropped.
 */
package app.metrics;

public class DroppedEvents {
    public final long count;
    public final DropReason reason;

    public DroppedEvents(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
