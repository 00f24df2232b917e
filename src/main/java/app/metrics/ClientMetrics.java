/*
 * An immutable set of client metrics: a time window, per-source drop counts, global cache sizes
 * and a namespace. Each is stored as the reference passed in.
 */
package app.metrics;

import java.util.List;

public class ClientMetrics {
    public final TimeWindow timeWindow;
    public final List<SourceMetrics> sourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String namespace;

    public ClientMetrics(TimeWindow timeWindow, List<SourceMetrics> sourceMetrics, GlobalMetrics globalMetrics, String namespace) {
        this.timeWindow = timeWindow;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.namespace = namespace;
    }
}
