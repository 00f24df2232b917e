/*
 * Holds one entries object, fixed at construction and never replaced.
 */
package service;

public class ServiceGroup {
    public final Object entries;

    public ServiceGroup(Object entries) {
        this.entries = entries;
    }
}
