/*
 * Collects the four parts of client metrics in public fields and builds them in one call. Fields
 * that were never set are passed on as null.
 */
package app.metricsbuilder;

import app.metrics.ClientMetrics;
import app.metrics.GlobalMetrics;
import app.metrics.TimeWindow;
import java.util.List;

public class MetricsBuilder {
    public TimeWindow timeWindow;
    public List sourceMetrics;
    public GlobalMetrics globalMetrics;
    public String namespace;

    public ClientMetrics build() {
        return new ClientMetrics(timeWindow, sourceMetrics, globalMetrics, namespace);
    }
}
