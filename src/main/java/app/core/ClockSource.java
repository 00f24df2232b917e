/*
 * Produces a nanosecond timestamp since boot: kind 0 reads elapsedRealtimeNanos directly, and any
 * other kind multiplies millisecond elapsedRealtime by 1,000,000.
 */
package app.core;

import android.os.SystemClock;

public final class ClockSource {
    public final int kind;
    public ClockSource(int variant) {
        kind = variant;
    }

    public final long now() {
        switch (kind) {
            case 0 :
                return SystemClock.elapsedRealtimeNanos();
            default :
               return SystemClock.elapsedRealtime() * 1000000L;
        }
    }
}
