/*
 * The two states of SequentialExecutor's worker; execute posts the worker only when the state is
 * not RUNNING.
 */
package app.concurrent;

public enum WorkerState {
    IDLE,
    RUNNING
}
