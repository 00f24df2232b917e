/*
 * Turns a cursor over dropped-event rows into client metrics. apply groups the rows by source in
 * the given map and adds one source entry per map key to the builder's list. It then takes the
 * time window, cache sizes and namespace from the store and builds the result.
 */
package app.metricsload;

import android.database.Cursor;
import app.eventstore.SqliteEventStore;
import app.metrics.DropReason;
import app.metrics.DroppedEvents;
import app.metrics.SourceMetrics;
import app.metricsbuilder.MetricsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import storage.QueryFunction;

// Reads (log_source, reason, events_dropped_count) rows into client metrics, grouped per source.
public class MetricsReader implements QueryFunction {
    public final SqliteEventStore store;
    public final Map<String, List<DroppedEvents>> bySource;
    public final MetricsBuilder builder;
    public final int kind;

    public MetricsReader(SqliteEventStore store, Map bySource, MetricsBuilder builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // The input must be a Cursor positioned before its first row, since the loop starts with
        // moveToNext.
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            // Column 0 is the source, 1 the reason number and 2 the dropped count. Rows with the
            // same source join one list. An unknown reason number becomes REASON_UNKNOWN.
            bySource.computeIfAbsent(cursor.getString(0), k -> new ArrayList<>())
                    .add(new DroppedEvents(cursor.getLong(2), DropReason.forNumber(cursor.getInt(1))));
        }
        for (Map.Entry<String, List<DroppedEvents>> entry : bySource.entrySet()) {
            // builder.sourceMetrics must already be a mutable list. Entries already in the map
            // before apply are added too.
            builder.sourceMetrics.add(new SourceMetrics(entry.getKey(), entry.getValue()));
        }
        // The store values are read only after every row has been consumed.
        builder.timeWindow = store.timeWindow();
        builder.globalMetrics = store.globalMetrics();
        builder.namespace = store.packageName;
        return builder.build();
    }
}
