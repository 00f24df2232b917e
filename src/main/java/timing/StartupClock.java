/*
 * Static holders for a recorded start time and two lock objects, plus now(), which reads elapsed
 * time since boot.
 */
package timing;

import android.os.SystemClock;

public class StartupClock {
    public static final Object outerLock = new Object();
    public static final Object lock = new Object();
    public static boolean recorded;
    public static long startTime;

    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
