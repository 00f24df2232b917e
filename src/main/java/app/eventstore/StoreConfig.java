/*
 * Event store limits: a cleanup age and a maximum storage size.
 */
package app.eventstore;

public class StoreConfig {
    public final long cleanUpAge;
    public final long maxStorageSize;

    public StoreConfig(long cleanUpAge, long maxStorageSize) {
        this.cleanUpAge = cleanUpAge;
        this.maxStorageSize = maxStorageSize;
    }
}
