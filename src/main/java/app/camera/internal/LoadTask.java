package app.camera.internal;

import app.media.datasource.DataSpec;
import app.media.datasource.StatsDataSource;

/** One load: what is read, from where, its data type, and the parsed result. */
public class LoadTask implements Loadable {
    public final long loadTaskId;
    public final DataSpec dataSpec;
    public final StatsDataSource dataSource;
    public final int type;
    public Object result;

    public LoadTask(long loadTaskId, DataSpec dataSpec, StatsDataSource dataSource, int type) {
        this.loadTaskId = loadTaskId;
        this.dataSpec = dataSpec;
        this.dataSource = dataSource;
        this.type = type;
    }
}
