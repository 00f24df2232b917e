/*
 * Runs a block of work and returns its value.
 */
package app.sync;

public interface CriticalSection {
    Object execute();
}
