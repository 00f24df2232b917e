package app.media.datasource;

import android.net.Uri;
import java.util.Map;

/** What the last read of a data source opened, answered and read. */
public class StatsDataSource {
    public Uri lastOpenedUri;
    public Map lastResponseHeaders;
    public long bytesRead;
}
