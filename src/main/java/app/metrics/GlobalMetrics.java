/*
 * The current and the maximum cache size in bytes, held as a fixed pair.
 */
package app.metrics;

public class GlobalMetrics {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public GlobalMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
