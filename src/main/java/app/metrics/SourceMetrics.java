/*
 * The drop records of one log source, held as the list passed in.
 */
package app.metrics;

import java.util.List;

public class SourceMetrics {
    public final String logSource;
    public final List<DroppedEvents> dropped;

    public SourceMetrics(String logSource, List<DroppedEvents> dropped) {
        this.logSource = logSource;
        this.dropped = dropped;
    }
}
