/*
 * States of an ObserverTask, which starts at PENDING.
 */
package app.loader;

public enum ObserverState {
    PENDING,
    RUNNING,
    FINISHED
}
