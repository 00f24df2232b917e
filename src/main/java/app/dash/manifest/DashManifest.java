/*
 * An immutable manifest: its periods in list order, whether it is dynamic, its publish time,
 * location and UTC timing. getPeriod throws IndexOutOfBoundsException for an index outside 0 to
 * size minus one.
 */
package app.dash.manifest;

import android.net.Uri;
import java.util.List;

public class DashManifest {
    public final List<Period> periods;
    public final boolean dynamic;
    public final long publishTimeMs;
    public final Uri location;
    public final UtcTiming utcTiming;

    public DashManifest(List<Period> periods, boolean dynamic, long publishTimeMs, Uri location, UtcTiming utcTiming) {
        this.periods = periods;
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.location = location;
        this.utcTiming = utcTiming;
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
