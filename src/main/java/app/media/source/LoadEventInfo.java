/*
 * Describes one load for event reports: its spec, the URI that was loaded, response headers, an
 * elapsed-realtime stamp, how long it took and how many bytes it loaded. A static AtomicLong is
 * kept for issuing task ids.
 */
package app.media.source;

import android.net.Uri;
import app.media.datasource.DataSpec;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class LoadEventInfo {
    /** Source of load task ids. */
    public static final Object idSource = new AtomicLong();
    public final DataSpec dataSpec;
    public final Uri uri;
    public final Map responseHeaders;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;
    public final long bytesLoaded;

    public LoadEventInfo(DataSpec dataSpec, long elapsedRealtimeMs) {
        // The start-of-load form takes the URI from the spec and has no headers, zero duration and
        // zero bytes. It needs a non-null spec.
        this(dataSpec, dataSpec.uri, null, elapsedRealtimeMs, 0, 0);
    }

    public LoadEventInfo(DataSpec dataSpec, Uri uri, Map responseHeaders, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
