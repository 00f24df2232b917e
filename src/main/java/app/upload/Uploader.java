/*
 * Holds one metrics store reference for uploads.
 */
package app.upload;

public class Uploader {
    public final Object metricsStore;

    public Uploader(Object metricsStore) {
        this.metricsStore = metricsStore;
    }
}
